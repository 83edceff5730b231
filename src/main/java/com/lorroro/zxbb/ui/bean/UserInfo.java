package com.lorroro.zxbb.ui.bean;

/**
 * The owner of an idea book, as IdeaBook/ideaBookInfo returns it.
 */
public class UserInfo {
    private String uid;
    private String nick;
    private String avatar;
    private String type;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }
}
