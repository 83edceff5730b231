/*
 * Question banner data that can be sent through a Parcel. writeToParcel writes question_info,
 * counter and question_id in that order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PhotoDeedInfo;

import java.util.ArrayList;

public class BannerQuestion implements Parcelable {
    public QuestionInfoBean question_info;
    /**
     * Starts empty. Because this list is not written to the parcel, a copy read from a Parcel
     * keeps only this empty list.
     */
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();
    public PhotoDeedInfo counter;
    public String question_id;

    public BannerQuestion() {
    }


    /**
     * The field initializer runs before these reads, so join_user_list is an empty list here.
     */
    protected BannerQuestion(Parcel in) {
        this.question_info = in.readParcelable(QuestionInfoBean.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.question_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.question_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeString(this.question_id);
    }

    /**
     * Parcelable requires this CREATOR to rebuild an instance from a Parcel.
     */
    public static final Creator<BannerQuestion> CREATOR = new Creator<BannerQuestion>() {
        @Override
        public BannerQuestion createFromParcel(Parcel source) {
            return new BannerQuestion(source);
        }

        @Override
        public BannerQuestion[] newArray(int size) {
            return new BannerQuestion[size];
        }
    };
}
