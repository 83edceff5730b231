/*
 * Bundles one activity with its listed rows, recommended banners, a brand user and values such as
 * last_id, total and is_over, and prints them for logging.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;
import java.util.List;

public class InjoyActivityInfo {
	public InjoyActivity		activity;
	public List<RowsInfo> rows = new ArrayList<>();
	public List<RowsInfo>	recommend_banner = new ArrayList<>();
	public HZUserInfo brand;
	public int count;
	public String			last_id;
	public String search_type;
	public int total;
	public int				is_over;
	public List<String>	relative_tags;
	
	@Override
	public String toString() {
		// count and relative_tags are left out of this text.
		return "InjoyActivityInfo{" + "activity=" + activity + ", rows=" + rows + ", recommend_banner=" + recommend_banner + ", brand=" + brand + ", last_id='" + last_id + '\'' + ", search_type='" + search_type + '\'' + ", total=" + total + ", is_over=" + is_over + '}';
	}
}
