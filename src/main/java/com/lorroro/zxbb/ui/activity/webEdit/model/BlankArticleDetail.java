/*
 * Holds one article's server fields as public, mutable strings for the web editor, with a toString
 * that prints every field. Some fields start empty and status starts at "0", so a fresh object has
 * usable values before any data is filled in.
 */
package com.lorroro.zxbb.ui.activity.webEdit.model;

/**
 * 空白文章
 */
public class BlankArticleDetail {
    public String bid;
    public String uid;

    /**
     * title, content, cover_pic_id, user_tag, is_origin, cover_pic_url and version start as "", so
     * a new instance reads as empty text; the other fields without a default start as null.
     */
    public String title = "";
    public String remark;
    public String content = "";
    public String cover_pic_id = "";

    public String addtime;
    public String edittime;
    public String admin_score;
    public String admin_tag;
    public String user_tag = "";
    public String publish_time;
    public String adm_remark;
    public String is_origin = "";
    public String cover_pic_url="";

    public String blank_id;
    public String status = "0";
    public String version = "";
    public String isAlert;
    public String imposed;

    @Override
    public String toString() {
        // Each field is quoted in declaration order; a null field prints as 'null', the same as
        // the literal text null.
        return "BlankArticleDetail{" +
                "bid='" + bid + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", content='" + content + '\'' +
                ", cover_pic_id='" + cover_pic_id + '\'' +
                ", addtime='" + addtime + '\'' +
                ", edittime='" + edittime + '\'' +
                ", admin_score='" + admin_score + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", user_tag='" + user_tag + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", adm_remark='" + adm_remark + '\'' +
                ", is_origin='" + is_origin + '\'' +
                ", cover_pic_url='" + cover_pic_url + '\'' +
                ", blank_id='" + blank_id + '\'' +
                ", status='" + status + '\'' +
                ", version='" + version + '\'' +
                ", isAlert='" + isAlert + '\'' +
                ", imposed='" + imposed + '\'' +
                '}';
    }
}
