/*
 * Describes one linked picture item and nests child items of the same type in list, allowing a
 * tree.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoHomeInfo {
	public String			id;
	public String			type;
	public String			name;
	public String			index;
	public String	link;
	public String pic_url;
	public String scroll_id;
	public String photo_id;
	public int	link_type;
	public String banner;
	public List<PhotoHomeInfo> list = new ArrayList<>();
}
