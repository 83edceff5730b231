/*
 * Holds one guide entry's fields and renders them all, with strings quoted, on a single line for
 * logging.
 */
package com.lorroro.zxbb.entity;

public class LiveGuideInfo {
	public String guide_id;
	public int guide_type;
	public String title;
	public String subhead;
	public int number;
	public String admin_tag;
	public String cover_pic_url;
	public long addtime;

	@Override
	public String toString() {
		// A null string field prints as the word null inside quotes, e.g. title='null'.
		return "LiveGuideInfo{" +
				"guide_id='" + guide_id + '\'' +
				", guide_type=" + guide_type +
				", title='" + title + '\'' +
				", subhead='" + subhead + '\'' +
				", number=" + number +
				", admin_tag='" + admin_tag + '\'' +
				", cover_pic_url='" + cover_pic_url + '\'' +
				", addtime=" + addtime +
				'}';
	}
}
