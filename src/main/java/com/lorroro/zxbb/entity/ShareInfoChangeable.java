/*
 * Holds one ShareBean each for WeChat, WeChat Moments, Weibo, QQ, a cut picture and a display
 * form, plus the share target's type, value, source and object id. It is a Parcelable:
 * writeToParcel writes the six beans, then four strings, then the isMe flag, and the Parcel
 * constructor reads them back in that order. The CREATOR exposes that constructor to the
 * framework.
 */
package com.lorroro.zxbb.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoChangeable implements Parcelable {
    /**
     * A Context cannot go into a Parcel, so this field is never written and is null in a copy
     * rebuilt from one.
     */
    public Context context;
    public ShareBean wechat;
    public ShareBean wechat_moments;
    public ShareBean weibo;
    public ShareBean qq;

    public ShareBean cut_pic;
    public ShareBean display;

    public String type;
    public String value;
    /**
     * Starts as an empty string for instances made with the no-arg constructor; the Parcel
     * constructor overwrites it with the written value.
     */
    public String act_from = "";

    public String obj_id;
    /**
     * Not written to the parcel, so an unparceled copy has it null.
     */
    public HZUserInfo user_info;

    public boolean isMe = false;

    public ShareInfoChangeable() {
    }

    protected ShareInfoChangeable(Parcel in) {
        // Read order must mirror writeToParcel: the six ShareBeans first, then type, value,
        // act_from, obj_id, and finally the isMe byte.
        wechat = in.readParcelable(ShareBean.class.getClassLoader());
        wechat_moments = in.readParcelable(ShareBean.class.getClassLoader());
        weibo = in.readParcelable(ShareBean.class.getClassLoader());
        qq = in.readParcelable(ShareBean.class.getClassLoader());
        cut_pic = in.readParcelable(ShareBean.class.getClassLoader());
        display = in.readParcelable(ShareBean.class.getClassLoader());
        type = in.readString();
        value = in.readString();
        act_from = in.readString();
        obj_id = in.readString();
        // isMe is stored as one byte, where non-zero means true.
        isMe = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each bean's class name before its data, or a null marker, so a
        // channel left null comes back null.
        dest.writeParcelable(wechat, flags);
        dest.writeParcelable(wechat_moments, flags);
        dest.writeParcelable(weibo, flags);
        dest.writeParcelable(qq, flags);
        dest.writeParcelable(cut_pic, flags);
        dest.writeParcelable(display, flags);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(act_from);
        dest.writeString(obj_id);
        dest.writeByte(isMe ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ShareInfoChangeable> CREATOR = new Parcelable.Creator<ShareInfoChangeable>() {
        @Override
        public ShareInfoChangeable createFromParcel(Parcel source) {
            return new ShareInfoChangeable(source);
        }

        @Override
        public ShareInfoChangeable[] newArray(int size) {
            return new ShareInfoChangeable[size];
        }
    };
}
