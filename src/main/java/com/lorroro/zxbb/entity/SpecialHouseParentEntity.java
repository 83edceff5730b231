/*
 * Holds a named group of SpecialHouseEntity options with a type, a visibility flag that defaults
 * to true, and position and location strings. Parceling writes name, the typed option list, type,
 * the flag as a byte, position and location, and the Parcel constructor reads them in that order.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 特殊房型数据
 */
public class SpecialHouseParentEntity implements Parcelable {
    public String name;
    /**
     * Has no initializer, so it stays null until assigned; createTypedArrayList also yields null
     * when a null list was written.
     */
    public ArrayList<SpecialHouseEntity> option_list;
    public int type;
    public boolean isShow = true;
    public String position;
    public String location;

    public SpecialHouseParentEntity() {
    }

    protected SpecialHouseParentEntity(Parcel in) {
        name = in.readString();
        // Uses SpecialHouseEntity.CREATOR because writeTypedList stores the elements without class
        // names.
        option_list = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
        type = in.readInt();
        // A written byte of 1 restores true and 0 restores false.
        isShow = in.readByte() != 0;
        position = in.readString();
        location = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(option_list);
        dest.writeInt(type);
        dest.writeByte(isShow ? (byte) 1 : (byte) 0);
        dest.writeString(position);
        dest.writeString(location);
    }

    public static final Creator<SpecialHouseParentEntity> CREATOR = new Creator<SpecialHouseParentEntity>() {
        @Override
        public SpecialHouseParentEntity createFromParcel(Parcel source) {
            return new SpecialHouseParentEntity(source);
        }

        @Override
        public SpecialHouseParentEntity[] newArray(int size) {
            return new SpecialHouseParentEntity[size];
        }
    };
}
