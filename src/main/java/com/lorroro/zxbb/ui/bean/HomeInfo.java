/*
 * Plain holder for one home-page activity: status, integer start and end times, id, title, cover
 * URL and content.
 */
package com.lorroro.zxbb.ui.bean;

public class HomeInfo {
	public int status;
	public int start_time;
	public int end_time;
	public String activity_id;
	public String title;
	public String cover_pic_url;
	public String content;
}
