/*
 * Nests a house article as head info (title, description, cover, add time, status, case flag) plus
 * a HouseInfo; all fields are public and start null.
 */
package com.lorroro.zxbb.ui.bean;

public class HouseDetailInfo {
	public ArticleInfo article_info;

	public static class ArticleInfo {
		public HouseHeadInfo head_info;
		public HouseInfo house_info;
	}

	public static class HouseHeadInfo {
		public String title;// 标题
		public String description;// 简介
		public String cover_pic_id;//封面图片id
		public String cover_pic_url;
		public String addtime;
		public int status;
		public String is_example; //是否是案例
	}
}
