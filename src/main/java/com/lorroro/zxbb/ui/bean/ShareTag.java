/*
 * Serializable tag with title and id, plus num, max and min kept as strings.
 */
package com.lorroro.zxbb.ui.bean;

import java.io.Serializable;

public class ShareTag implements Serializable {
	public String title;
	public String id;
	public String num;
	public String max;
	public String min;
}
