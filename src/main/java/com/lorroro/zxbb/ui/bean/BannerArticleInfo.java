/*
 * Article details for a banner that can be sent through a Parcel. It has eight strings followed by
 * three ints, and writing and reading use one fixed order.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerArticleInfo implements Parcelable {
    public String article_id;
    public String title;
    public String operation_title;
    public String house_construction;
    public String house_size;
    public String house_type;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    public int photo_count;
    public int status;
    public int is_example;//是否是合辑中的素材1是，0非

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.article_id);
        dest.writeString(this.title);
        dest.writeString(this.operation_title);
        dest.writeString(this.house_construction);
        dest.writeString(this.house_size);
        dest.writeString(this.house_type);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        // The three ints follow all the strings. Reading must use this same order, because a
        // Parcel keeps no field names.
        dest.writeInt(this.photo_count);
        dest.writeInt(this.status);
        dest.writeInt(this.is_example);
    }

    public BannerArticleInfo() {
    }

    /**
     * Mirrors writeToParcel field by field. For example, if status and is_example were read in
     * swapped order, an article with status 2 and is_example 1 would come back with status 1 and
     * is_example 2.
     */
    protected BannerArticleInfo(Parcel in) {
        this.article_id = in.readString();
        this.title = in.readString();
        this.operation_title = in.readString();
        this.house_construction = in.readString();
        this.house_size = in.readString();
        this.house_type = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.photo_count = in.readInt();
        this.status = in.readInt();
        this.is_example = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild an instance from a Parcel.
     */
    public static final Creator<BannerArticleInfo> CREATOR = new Creator<BannerArticleInfo>() {
        @Override
        public BannerArticleInfo createFromParcel(Parcel source) {
            return new BannerArticleInfo(source);
        }

        @Override
        public BannerArticleInfo[] newArray(int size) {
            return new BannerArticleInfo[size];
        }
    };
}
