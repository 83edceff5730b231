/*
 * Parcelable holder for two lists, defaultList of SpecialHouseParentEntity and tagList of
 * SpecialHouseEntity, plus the int is_over. writeToParcel and the Parcel constructor handle the
 * fields in the same order: defaultList, tagList, is_over. That order must match on both sides, or
 * reading misaligns.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;

import java.util.ArrayList;

public class SpecialBase implements Parcelable {
    public ArrayList<SpecialHouseParentEntity> defaultList;
    public ArrayList<SpecialHouseEntity> tagList;
    public int is_over;
    public SpecialBase() {
    }

    protected SpecialBase(Parcel in) {
        // Reads in write order; createTypedArrayList returns null when a null list was written, so
        // either list field can come back null.
        this.defaultList = in.createTypedArrayList(SpecialHouseParentEntity.CREATOR);
        this.tagList = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
        this.is_over = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.defaultList);
        dest.writeTypedList(this.tagList);
        dest.writeInt(this.is_over);
    }

    public static final Parcelable.Creator<SpecialBase> CREATOR = new Parcelable.Creator<SpecialBase>() {
        @Override
        public SpecialBase createFromParcel(Parcel source) {
            return new SpecialBase(source);
        }

        @Override
        public SpecialBase[] newArray(int size) {
            return new SpecialBase[size];
        }
    };
}
