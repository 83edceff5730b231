/*
 * Carries statistics context for a screen or search, such as where the user came from, the current
 * page and its parameters, the search keyword and type, and two flags. It can cross component
 * boundaries as a Parcelable: writeToParcel and the Parcel constructor handle the same ten fields
 * in the same order, and that order must match on both sides. ctx is not written, so a copy
 * rebuilt from a Parcel has a null Context.
 */
package com.lorroro.zxbb.ui.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据统计 Statistical
 */
public class Statistical implements Parcelable {
    /**
     * 来自哪里
     */
    public String from = "";
    /**
     * 当前哪个界面/活动中
     */
    public String act_from = "";
    /**
     * 页面参数
     */
    public String act_params = "";
    /**
     * 搜索
     */
    public String search_type = "";
    /**
     * 是否显示标签
     */
    public boolean hideTag = false;
    /**
     * 搜索 关键字 关键词 或者 标签
     */
    public String keyword = "";
    /**
     * 是否检索的图片
     */
    public boolean isAboutPhoto = false;
    /**
     * 点击功能
     */
    public String link = "";
    /**
     * 上下文
     */
    public Context ctx;

    /**
     * 搜索搜索词类型
     */
    public String class_name = "";
    /**
     * 搜索关键词是否有效
     */
    public String is_vaild = "-1";


    public Statistical() {
    }

    /**
     * String fields start as "" but any field that was null when written reads back as null, so
     * those defaults only hold for instances made with the no-argument constructor.
     */
    protected Statistical(Parcel in) {
        this.from = in.readString();
        this.act_from = in.readString();
        this.act_params = in.readString();
        this.search_type = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.hideTag = in.readByte() != 0;
        this.keyword = in.readString();
        this.isAboutPhoto = in.readByte() != 0;
        this.link = in.readString();
        this.class_name = in.readString();
        this.is_vaild = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.act_from);
        dest.writeString(this.act_params);
        dest.writeString(this.search_type);
        dest.writeByte(this.hideTag ? (byte) 1 : (byte) 0);
        dest.writeString(this.keyword);
        dest.writeByte(this.isAboutPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
        dest.writeString(this.class_name);
        dest.writeString(this.is_vaild);
    }

    public static final Creator<Statistical> CREATOR = new Creator<Statistical>() {
        @Override
        public Statistical createFromParcel(Parcel source) {
            return new Statistical(source);
        }

        @Override
        public Statistical[] newArray(int size) {
            return new Statistical[size];
        }
    };
}
