/*
 * Carries one answer between screens as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR is what Android calls to rebuild the
 * object. Images travel as a typed list of UploadImgResultInfo, which is rebuilt through that
 * class's own CREATOR.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An answer to a question: text and pictures; the answer editor gets it to edit.
 */
public class AnswerInfo implements Parcelable {
    public String answer_id;
    public String q_id;
    public String content;
    public String addtime;
    public String sort_id;
    public int is_liked;
    public int is_favorited;
    public ArrayList<UploadImgResultInfo> imgs;

    public AnswerInfo() {
    }

    /**
     * Read order must match writeToParcel field for field; swapping two reads would silently mix
     * up the ids and the text.
     */
    protected AnswerInfo(Parcel in) {
        answer_id = in.readString();
        q_id = in.readString();
        content = in.readString();
        addtime = in.readString();
        sort_id = in.readString();
        is_liked = in.readInt();
        is_favorited = in.readInt();
        // createTypedArrayList returns null when a null list was written, so imgs can be null
        // after a round trip.
        imgs = in.createTypedArrayList(UploadImgResultInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer_id);
        dest.writeString(q_id);
        dest.writeString(content);
        dest.writeString(addtime);
        dest.writeString(sort_id);
        dest.writeInt(is_liked);
        dest.writeInt(is_favorited);
        dest.writeTypedList(imgs);
    }

    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel source) {
            return new AnswerInfo(source);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };
}
