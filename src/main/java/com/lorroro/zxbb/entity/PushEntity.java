/*
 * Holds a push id, defaulting to the string "0", and a link.
 */
package com.lorroro.zxbb.entity;

public class PushEntity {
	public String push_id = "0";
	public String link;
	
}
