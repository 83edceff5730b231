/*
 * One space in a home with id, name, thumbnail, photo count, a saved flag that starts true, and a
 * non-null list of its upload photo entries.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;

/*
家中空间
 */
public class HouseSpaceInfo {
	public String a_p_id;
	public String name;
	public String thumb_pic_url;
	public boolean isSaved = true;
	public int photo_count;
	public ArrayList<UpLoadHouseSpacePicInfo> photo_list = new ArrayList<>();
}
