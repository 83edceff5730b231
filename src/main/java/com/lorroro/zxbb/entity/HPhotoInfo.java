/*
 * Photo display data in several URL sizes, a share link, and int flags for liked, favorited and
 * relevance.
 */
package com.lorroro.zxbb.entity;

public class HPhotoInfo {

    public String pic_url;
    public String thumb_pic_url;
    public String ori_pic_url;
    public String remark;
    public String addtime;
    public String share_url;

    public int house_type;
    public int is_liked;
    public int is_favorited;
    public int is_relevance;
}
