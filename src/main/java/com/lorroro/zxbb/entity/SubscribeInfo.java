/*
 * Makes the three onboarding status flags Parcelable, so the status can be passed between screens;
 * the ints are written and read back in one fixed order.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * appInit/checkstatus reply: 1 when the user has a nick, a decoration status and subscribed tags,
 * 0 when that step is still to do.
 */
public class SubscribeInfo implements Parcelable {
    public int is_nick;
    public int decoration_status;
    public int is_subscribed;

    public SubscribeInfo() {
    }

    /**
     * Must read in the same order that writeToParcel writes: is_nick, decoration_status, then
     * is_subscribed.
     */
    protected SubscribeInfo(Parcel in) {
        is_nick = in.readInt();
        decoration_status = in.readInt();
        is_subscribed = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_nick);
        dest.writeInt(decoration_status);
        dest.writeInt(is_subscribed);
    }

    /**
     * Android needs this CREATOR to rebuild the flags from a parcel, for example from an Intent
     * extra.
     */
    public static final Parcelable.Creator<SubscribeInfo> CREATOR = new Parcelable.Creator<SubscribeInfo>() {
        @Override
        public SubscribeInfo createFromParcel(Parcel source) {
            return new SubscribeInfo(source);
        }

        @Override
        public SubscribeInfo[] newArray(int size) {
            return new SubscribeInfo[size];
        }
    };
}
