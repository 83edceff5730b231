/*
 * Plain holder for one guide entry: id, type, titles, several picture URLs, a long add time, a
 * number, an admin tag and share text.
 */
package com.lorroro.zxbb.ui.bean;

public class LiveGuideInfo {
    public String guide_id;
    public int guide_type;
    public String title;
    public String subhead;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    public String thumb_pic_url;
    public long addtime;
    public int number;
    public String admin_tag;
    public String share_desc;

}
