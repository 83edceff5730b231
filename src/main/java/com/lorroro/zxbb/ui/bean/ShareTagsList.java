/*
 * Parcelable holder for two lists of ShareTag, dimens and provinces, so they can travel between
 * Android components. writeToParcel writes the lists in that order and the Parcel constructor
 * reads them back in the same order, and the two sides must stay in step.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareTagsList implements Parcelable {
    public List<ShareTag> dimens;
    public List<ShareTag> provinces;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.dimens);
        dest.writeList(this.provinces);
    }

    public ShareTagsList() {
    }

    /**
     * readList appends into an existing list, so each field first gets a fresh ArrayList; a list
     * written as null comes back empty rather than null.
     */
    protected ShareTagsList(Parcel in) {
        this.dimens = new ArrayList<ShareTag>();
        in.readList(this.dimens, ShareTag.class.getClassLoader());
        this.provinces = new ArrayList<ShareTag>();
        in.readList(this.provinces, ShareTag.class.getClassLoader());
    }

    public static final Creator<ShareTagsList> CREATOR = new Creator<ShareTagsList>() {
        @Override
        public ShareTagsList createFromParcel(Parcel source) {
            return new ShareTagsList(source);
        }

        @Override
        public ShareTagsList[] newArray(int size) {
            return new ShareTagsList[size];
        }
    };
}
