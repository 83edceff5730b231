/*
 * Carries one channel's share title, text, link, cover image and activity id as a Parcelable, so
 * the content can travel between screens in an Intent or Bundle.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel's share content inside ShareInfoChangeable. type is set by the client to the
 * channel name ("wechat", "wechat_moments", "weibo", "qq").
 */
public class ShareBean implements Parcelable {
    public String type;
    public String title;
    public String desc;
    public String url;
    public String cover_img;
    public String activity_id;

    public ShareBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel has no field
     * names, so a field added or moved in only one of the two places shifts every later read.
     */
    protected ShareBean(Parcel in) {
        type = in.readString();
        title = in.readString();
        desc = in.readString();
        url = in.readString();
        cover_img = in.readString();
        activity_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeString(cover_img);
        dest.writeString(activity_id);
    }

    /**
     * Android requires this CREATOR to rebuild the object from a parcel; newArray is used when
     * arrays of ShareBean are unparcelled.
     */
    public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
