/*
 * Bundles a user's info, counters and share options, and is a Parcelable. Only user_info and
 * counter are written and read, in that order. share_info is not part of the parcel form and is
 * null in a rebuilt copy.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserCounter;

public class UserManagerInfo implements Parcelable{
    public HZUserInfo user_info;
    public UserCounter counter;
    public ShareInfoChangeable share_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes user_info before counter, the order the Parcel constructor expects.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
    }

    public UserManagerInfo() {
    }

    protected UserManagerInfo(Parcel in) {
        // Each class loader lets readParcelable find that type's CREATOR; a null that was written
        // reads back as null.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(UserCounter.class.getClassLoader());
    }

    public static final Creator<UserManagerInfo> CREATOR = new Creator<UserManagerInfo>() {
        @Override
        public UserManagerInfo createFromParcel(Parcel source) {
            return new UserManagerInfo(source);
        }

        @Override
        public UserManagerInfo[] newArray(int size) {
            return new UserManagerInfo[size];
        }
    };
}
