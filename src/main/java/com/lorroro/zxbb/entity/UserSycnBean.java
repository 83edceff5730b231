/*
 * Carries a user's uid with ban and follow states through a Parcel. It writes uid, result_isban
 * and is_follow in that order, and the Parcel constructor reads them back in the same order.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSycnBean implements Parcelable {
    public String uid;
    /**
     * Both ints start at -1, so a state that was never set reads as -1 rather than 0.
     */
    public int result_isban = -1;
    public int is_follow = -1;

    public UserSycnBean() {
    }

    protected UserSycnBean(Parcel in) {
        uid = in.readString();
        result_isban = in.readInt();
        is_follow = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(result_isban);
        dest.writeInt(is_follow);
    }

    public static final Creator<UserSycnBean> CREATOR = new Creator<UserSycnBean>() {
        @Override
        public UserSycnBean createFromParcel(Parcel source) {
            return new UserSycnBean(source);
        }

        @Override
        public UserSycnBean[] newArray(int size) {
            return new UserSycnBean[size];
        }
    };
}
