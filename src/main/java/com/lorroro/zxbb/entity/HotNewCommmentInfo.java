/*
 * Holds the hot and newest comment lists and passes both through a Parcel in a fixed order: hot
 * first, then new.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门评论和最新评论列表
 */
public class HotNewCommmentInfo implements Parcelable {

    public List<CommentInfo> hot_comments;
    public List<CommentInfo> new_comments;

    /**
     * The getters and setters pass the same list reference in and out, with no copy.
     */
    public List<CommentInfo> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<CommentInfo> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public List<CommentInfo> getNew_comments() {
        return new_comments;
    }

    public void setNew_comments(List<CommentInfo> new_comments) {
        this.new_comments = new_comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, so each CommentInfo goes in as a
        // Parcelable with its class name. A null list is written as length -1.
        dest.writeList(this.hot_comments);
        dest.writeList(this.new_comments);
    }

    public HotNewCommmentInfo() {
    }

    protected HotNewCommmentInfo(Parcel in) {
        // readList appends into the list it is given, so a fresh list is needed here. A list
        // written as null reads back as empty, not null, because the read loop runs zero times for
        // length -1.
        this.hot_comments = new ArrayList<CommentInfo>();
        // CommentInfo's class loader is used to resolve the class names stored with each element.
        in.readList(this.hot_comments, CommentInfo.class.getClassLoader());
        this.new_comments = new ArrayList<CommentInfo>();
        in.readList(this.new_comments, CommentInfo.class.getClassLoader());
    }

    /**
     * Android finds this field by name; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HotNewCommmentInfo> CREATOR = new Parcelable.Creator<HotNewCommmentInfo>() {
        @Override
        public HotNewCommmentInfo createFromParcel(Parcel source) {
            return new HotNewCommmentInfo(source);
        }

        @Override
        public HotNewCommmentInfo[] newArray(int size) {
            return new HotNewCommmentInfo[size];
        }
    };
}
