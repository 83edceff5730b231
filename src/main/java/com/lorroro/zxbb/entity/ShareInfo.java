/*
 * Holds the content of one share action as plain fields: a title, texts, image and target URLs,
 * HTML, a Context, and flags for the sharer and ban state.
 */
package com.lorroro.zxbb.entity;

import android.content.Context;

public class ShareInfo {
    public Context context;
    public String title;
    public String shareCont;
    public String imgUrl;
    public String url;
    public String html;
    public String desc;
    public String value;
    public String type;//分享的类型
    public String shareContSina;
    public String activity_id;
    /**
     * Defaults to false until a caller marks the share as the current user's own.
     */
    public boolean isMe = false;
    public int is_ban = 0;//是否被封了
    public String cover_img;

    /**
     * Prints a subset of the fields for logging; url, desc, activity_id and cover_img are not
     * included.
     */
    @Override
    public String toString() {
        return "ShareInfo{" +
                "context=" + context +
                ", title='" + title + '\'' +
                ", shareCont='" + shareCont + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", html='" + html + '\'' +
                ", value='" + value + '\'' +
                ", type='" + type + '\'' +
                ", shareContSina='" + shareContSina + '\'' +
                ", isMe=" + isMe +
                ", is_ban=" + is_ban +
                '}';
    }
}
