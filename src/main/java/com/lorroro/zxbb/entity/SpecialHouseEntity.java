/*
 * Holds one named option with a type and a list of key/value SpecialHouseTag parameters. It is a
 * Parcelable, so it can travel inside SpecialHouseParentEntity.option_list, which is read through
 * this class's CREATOR.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 特殊房型列表的数据
 */
public class SpecialHouseEntity implements Parcelable {
    public String name;
    public ArrayList<SpecialHouseTag> params = new ArrayList<>();
    public int type;

    public SpecialHouseEntity() {
    }

    protected SpecialHouseEntity(Parcel in) {
        name = in.readString();
        // readList appends into the list it is given, so params is replaced by a fresh list before
        // reading.
        params = new ArrayList<SpecialHouseTag>();
        in.readList(params, SpecialHouseTag.class.getClassLoader());
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, params, type must match the reads in the Parcel constructor.
        dest.writeString(name);
        dest.writeList(params);
        dest.writeInt(type);
    }

    public static final Creator<SpecialHouseEntity> CREATOR = new Creator<SpecialHouseEntity>() {
        @Override
        public SpecialHouseEntity createFromParcel(Parcel source) {
            return new SpecialHouseEntity(source);
        }

        @Override
        public SpecialHouseEntity[] newArray(int size) {
            return new SpecialHouseEntity[size];
        }
    };
}
