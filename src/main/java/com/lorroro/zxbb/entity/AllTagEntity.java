/*
 * Holds a response with a list of activities, a list of tag strings and a time string. Both levels
 * implement Parcelable so they can be passed in Intents and Bundles. JApplication parses this type
 * from stored JSON to fill its activity list.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllTagEntity extends BaseEntity implements Parcelable {

    public AllTagInfo data;
    public String time;

    public static class AllTagInfo implements Parcelable {
        public List<InjoyActivity> activitys;
        public List<String> tags;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constructor below must read fields in this same order, activities first and then
            // tags, or the parcel data is read out of step.
            dest.writeTypedList(this.activitys);
            dest.writeStringList(this.tags);
        }

        public AllTagInfo() {
        }

        protected AllTagInfo(Parcel in) {
            // Rebuilds the activity list with InjoyActivity.CREATOR, so each element must match
            // InjoyActivity's own parcel layout.
            this.activitys = in.createTypedArrayList(InjoyActivity.CREATOR);
            this.tags = in.createStringArrayList();
        }

        public static final Parcelable.Creator<AllTagInfo> CREATOR = new Parcelable.Creator<AllTagInfo>() {
            @Override
            public AllTagInfo createFromParcel(Parcel source) {
                return new AllTagInfo(source);
            }

            @Override
            public AllTagInfo[] newArray(int size) {
                return new AllTagInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content, so the reader needs a class
        // loader that can find AllTagInfo.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.time);
    }

    public AllTagEntity() {
    }

    protected AllTagEntity(Parcel in) {
        // Reads data back with AllTagInfo's class loader, then time, mirroring the order used in
        // writeToParcel.
        this.data = in.readParcelable(AllTagInfo.class.getClassLoader());
        this.time = in.readString();
    }

    public static final Parcelable.Creator<AllTagEntity> CREATOR = new Parcelable.Creator<AllTagEntity>() {
        @Override
        public AllTagEntity createFromParcel(Parcel source) {
            return new AllTagEntity(source);
        }

        @Override
        public AllTagEntity[] newArray(int size) {
            return new AllTagEntity[size];
        }
    };
}
