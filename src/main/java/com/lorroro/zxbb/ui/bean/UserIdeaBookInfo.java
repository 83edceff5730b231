/*
 * Bundles an idea book, its user and its share info into one holder.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.ShareInfoChangeable;

public class UserIdeaBookInfo {
    public IdeaBookInfo ideaBookInfo;
    public UserInfo userInfo;
    public ShareInfoChangeable share;

}
