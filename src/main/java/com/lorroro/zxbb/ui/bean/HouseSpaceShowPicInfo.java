/*
 * Groups a named set of HouseSpacePicInfo photos under its ids; show_pics starts empty, not null.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;

public class HouseSpaceShowPicInfo {
	public String aid;
	public String name;
	public String id;
	public ArrayList<HouseSpacePicInfo> show_pics = new ArrayList<>();
}
