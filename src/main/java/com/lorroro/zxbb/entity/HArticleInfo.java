/*
 * One article or guide record with link target, author, status and cover. Status codes are ints;
 * other ids and link fields are strings.
 */
package com.lorroro.zxbb.entity;

/**
 * 文章信息：
 * article_id：文章ID
 * title：文章标题
 * link_type：链接类型（电影，普通链接，活动链接）
 * link_dest：链接标识
 * link：链接地址
 * img_url：banner图片地址
 * uid：作者ID
 * admin_tag：小编精选
 */
public class HArticleInfo {
    /**
     * Values for status. They are not in sequence (audited 1, draft 3, auditing 5), so compare
     * against these names, not by order.
     */
    public static final int STATUS_AUDITED = 1;
    public static final int STATUS_AUDITING = 5;
    public static final int STATUS_DRAFT =3;//草稿状态

    public String article_id;
    public String title;
    public String small_title;
    public String link_type;
    public String link_dest;
    public String link;
    public String img_url;
    public String uid;
    public HZUserInfo user_info;

    public int is_example;
    public int status;

    /**
     * Guide fields; guide_type is an int code.
     */
    public String guide_id;    //指南id
    public int guide_type;
    public String subhead;
    public String admin_tag;
    /**
     * A long, while addtime in other records here is a String.
     */
    public long addtime;

    public String cover_pic_url;

    public int number;

    /**
     * A boxed Boolean that starts false. Unlike the primitive fields, it can hold null if the data
     * sets it so.
     */
    public Boolean is_del = false;

    @Override
    public String toString() {
        // Leaves out is_del.
        return "HArticleInfo{" +
                "article_id='" + article_id + '\'' +
                ", title='" + title + '\'' +
                ", small_title='" + small_title + '\'' +
                ", link_type='" + link_type + '\'' +
                ", link_dest='" + link_dest + '\'' +
                ", link='" + link + '\'' +
                ", img_url='" + img_url + '\'' +
                ", uid='" + uid + '\'' +
                ", user_info=" + user_info +
                ", is_example=" + is_example +
                ", status=" + status +
                ", guide_id='" + guide_id + '\'' +
                ", guide_type=" + guide_type +
                ", subhead='" + subhead + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", addtime=" + addtime +
                ", cover_pic__url='" + cover_pic_url + '\'' +
                ", number=" + number +
                '}';
    }
}
