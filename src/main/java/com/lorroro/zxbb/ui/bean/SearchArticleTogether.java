/*
 * One mixed search result: author info, text, picture URL, title, admin tag, object id and an int
 * article type.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.HZUserInfo;

public class SearchArticleTogether {
	public HZUserInfo user_info;//用户信息
	public String text;//内容
	public String pic_url;//图片url
	public String title;
	public String admin_tag;
	public String obj_id;
	public int type;//文章类型
}
