/*
 * Holds a title, a text and a type that can be sent through an Android Parcel. writeToParcel and
 * the Parcel constructor both handle the fields in the order title, text, type. Both must keep
 * that order, or values land in the wrong fields.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleQA implements Parcelable {
    public String title;
    public String text;
    /**
     * Stays 0 unless it is set or read from a parcel.
     */
    public int type=0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.type);
    }

    public ArticleQA() {
    }

    protected ArticleQA(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR so instances can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ArticleQA> CREATOR = new Parcelable.Creator<ArticleQA>() {
        @Override
        public ArticleQA createFromParcel(Parcel source) {
            return new ArticleQA(source);
        }

        @Override
        public ArticleQA[] newArray(int size) {
            return new ArticleQA[size];
        }
    };
}
