/*
 * Holds one shared article with its author: article id, area, titles and cover URL, plus a nested
 * UserInfoBean with profile fields and an is_follow int. toString prints every top-level field;
 * user_info appears as default Object text, since UserInfoBean has no toString of its own.
 */
package com.lorroro.zxbb.ui.bean;

public class ShareInfo {

    public UserInfoBean user_info;
    public String article_id;
    public String area;
    public String title;
    public String operation_title;
    public String cover_pic_url;

    @Override
    public String toString() {
        return "ShareInfo{" +
                "user_info=" + user_info +
                ", article_id='" + article_id + '\'' +
                ", area='" + area + '\'' +
                ", title='" + title + '\'' +
                ", operation_title='" + operation_title + '\'' +
                ", cover_pic_url='" + cover_pic_url + '\'' +
                '}';
    }

    public static class UserInfoBean {
        public String uid;
        public String nick;
        public String type;
        public String avatar;
        public String big_avatar;
        public String gender;
        public String profile;
        public String area;
        public String avatar_version;
        public String birthday;
        public int is_follow;
    }
}
