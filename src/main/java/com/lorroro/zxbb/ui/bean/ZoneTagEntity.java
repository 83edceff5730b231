/*
 * Holds a list of tags, each with a check flag, plus a caption string, and makes both Parcelable
 * so they can cross between screens. The outer class and the nested TagsBean each write and read
 * their fields in one fixed order. The outer list is rebuilt through TagsBean's CREATOR.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Space tags (Recommend/tagsForSpacePhoto) or other tags (Recommend/tagsForElsePhoto). Also the
 * envelope the tag pickers pass in and out: tagText is the caption holding "#tag " words, tags the
 * picked ones.
 */
public class ZoneTagEntity implements Parcelable {
    /**
     * Starts empty so getTags on a fresh instance never returns null; setTags(null) can still make
     * it null.
     */
    private List<TagsBean> tags = new ArrayList<>();
    private String tagText;

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public static class TagsBean implements Parcelable {
        private String tag;
        /**
         * Public so callers flip the selection state directly; it is parcelled as a single byte, 1
         * for true and 0 for false.
         */
        public boolean check;

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return "TagsBean{tag='" + tag + "', check=" + check + '}';
        }

        public TagsBean() {
        }

        protected TagsBean(Parcel in) {
            tag = in.readString();
            // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
            check = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeByte(check ? (byte) 1 : (byte) 0);
        }

        public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
            @Override
            public TagsBean createFromParcel(Parcel source) {
                return new TagsBean(source);
            }

            @Override
            public TagsBean[] newArray(int size) {
                return new TagsBean[size];
            }
        };
    }

    public ZoneTagEntity() {
    }

    protected ZoneTagEntity(Parcel in) {
        // Reads tags before tagText, the same order writeToParcel uses; reordering either side
        // corrupts both values.
        tags = in.createTypedArrayList(TagsBean.CREATOR);
        tagText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tags);
        dest.writeString(tagText);
    }

    public static final Creator<ZoneTagEntity> CREATOR = new Creator<ZoneTagEntity>() {
        @Override
        public ZoneTagEntity createFromParcel(Parcel source) {
            return new ZoneTagEntity(source);
        }

        @Override
        public ZoneTagEntity[] newArray(int size) {
            return new ZoneTagEntity[size];
        }
    };
}
