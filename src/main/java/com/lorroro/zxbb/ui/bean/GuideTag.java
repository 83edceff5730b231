/*
 * Tag label with a counter starting at 0 and a result-visibility flag starting false; toString
 * leaves out showResult.
 */
package com.lorroro.zxbb.ui.bean;

public class GuideTag {
	public String tag;
	public int num = 0;
	public boolean showResult = false;

	@Override
	public String toString() {
		return "GuideTag{" +
				"tag='" + tag + '\'' +
				", num=" + num +
				'}';
	}
}
