/*
 * Describes one idea book with ids, text fields, a count kept as a string, an inclusion flag and a
 * list of cover image strings. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the same twelve values in the same order, and type
 * is not among them.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookInfo implements Parcelable{
    public String id;//图册ID
    public String uid;
    public String description;
    public String status;
    public String create_time;
    public String head_word;
    public String count;
    public long ideabook_id;
    public String name;//相册名称
    /**
     * type is never written to the Parcel, so a rebuilt copy always has the default 100, whatever
     * value the sender held.
     */
    public int type=100;
    public boolean is_include;

    public List<String> cover_img=new ArrayList<>();

    @Override
    public String toString() {
        return "IdeaBookInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", head_word='" + head_word + '\'' +
                ", count='" + count + '\'' +
                ", ideabook_id=" + ideabook_id +
                ", name='" + name + '\'' +
                ", is_include=" + is_include +
                ", cover_img=" + cover_img +
                '}';
    }

    public String user_type;//用户类型

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.head_word);
        dest.writeString(this.count);
        // ideabook_id is the only long, so readLong must sit at this same position, between count
        // and name.
        dest.writeLong(this.ideabook_id);
        dest.writeString(this.name);
        dest.writeString(this.user_type);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_include ? (byte) 1 : (byte) 0);
        // A null cover_img is written as a null list and read back as null rather than as the
        // empty default.
        dest.writeStringList(this.cover_img);
    }

    public IdeaBookInfo() {
    }

    protected IdeaBookInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.create_time = in.readString();
        this.head_word = in.readString();
        this.count = in.readString();
        this.ideabook_id = in.readLong();
        this.name = in.readString();
        this.user_type = in.readString();
        this.is_include = in.readByte() != 0;
        this.cover_img = in.createStringArrayList();
    }

    public static final Creator<IdeaBookInfo> CREATOR = new Creator<IdeaBookInfo>() {
        @Override
        public IdeaBookInfo createFromParcel(Parcel source) {
            return new IdeaBookInfo(source);
        }

        @Override
        public IdeaBookInfo[] newArray(int size) {
            return new IdeaBookInfo[size];
        }
    };
}
