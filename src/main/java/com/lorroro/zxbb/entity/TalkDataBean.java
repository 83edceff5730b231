/*
 * Carries a change to one talk answer between components as a Parcelable: like and comment values,
 * a list position, the answer id and content, and the ids of a deleted or added answer. The Parcel
 * constructor reads the seven fields in the order writeToParcel writes them.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TalkDataBean implements Parcelable {
    /**
     * like, comment and position start at -1, so a value that was never set stays distinguishable
     * from 0.
     */
    public int like = -1;
    public int comment = -1;
    public int position = -1;
    public String answer_id;
    public String content;

    public String del_answer_id;
    public String add_answer_id;

    public TalkDataBean() {
    }


    protected TalkDataBean(Parcel in) {
        // The three ints come first, then the four strings, mirroring writeToParcel. Swapping two
        // reads of the same type would silently swap their values rather than fail.
        like = in.readInt();
        comment = in.readInt();
        position = in.readInt();
        answer_id = in.readString();
        content = in.readString();
        del_answer_id = in.readString();
        add_answer_id = in.readString();
    }

    @Override
    public String toString() {
        // Lists all seven fields for logging, with strings quoted.
        return "TalkDataBean{" +
                "like=" + like +
                ", comment=" + comment +
                ", position=" + position +
                ", answer_id='" + answer_id + '\'' +
                ", content='" + content + '\'' +
                ", del_answer_id='" + del_answer_id + '\'' +
                ", add_answer_id='" + add_answer_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(like);
        dest.writeInt(comment);
        dest.writeInt(position);
        dest.writeString(answer_id);
        dest.writeString(content);
        dest.writeString(del_answer_id);
        dest.writeString(add_answer_id);
    }

    public static final Creator<TalkDataBean> CREATOR = new Creator<TalkDataBean>() {
        @Override
        public TalkDataBean createFromParcel(Parcel source) {
            return new TalkDataBean(source);
        }

        @Override
        public TalkDataBean[] newArray(int size) {
            return new TalkDataBean[size];
        }
    };
}
