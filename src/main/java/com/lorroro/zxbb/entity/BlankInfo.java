/*
 * Plain holder for one blank entry: mostly string fields, an int status, a user_info object and a
 * nested BlankInfo, so entries can nest inside one another.
 */
package com.lorroro.zxbb.entity;

public class BlankInfo {
    public String blank_id;
    public String uid;
    public String bid;
    public String title;
    public String cover_pic_id;
    public String cover_pic_url;
    public String content;
    public String publish_time;
    public String addtime;
    public String version;
    public String edittime;
    public String admin_score;
    public String admin_tag;
    public String user_tag;
    public int status;
    public String is_origin;
    public String remark;
    public HZUserInfo user_info;
    public BlankInfo blank_info;
}
