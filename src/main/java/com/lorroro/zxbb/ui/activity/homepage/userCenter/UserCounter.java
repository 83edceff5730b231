/*
 * Carries nine string fields, each starting as an empty string, and moves them across Android
 * Parcels. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Any new field must take the same position
 * in both methods, or later values shift into the wrong fields.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCounter implements Parcelable {

    public String photo = "";

    public String article = "";

    public String ideabook = "";

    public String collected_article = "";

    public String answer = "";

    public String draft_article = "";

    public String favorite_answer = "";

    public String follow_question = "";

    public String favorite_photo = "";

    public UserCounter() {
    }

    @Override
    public String toString() {
        return "UserCounter{" +
                "photo='" + photo + '\'' +
                ", article='" + article + '\'' +
                ", ideabook='" + ideabook + '\'' +
                ", collected_article='" + collected_article + '\'' +
                ", answer='" + answer + '\'' +
                ", draft_article='" + draft_article + '\'' +
                ", favorite_answer='" + favorite_answer + '\'' +
                ", follow_question='" + follow_question + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the parcel layout, so the constructor below must read the fields in
        // exactly this sequence.
        dest.writeString(this.photo);
        dest.writeString(this.article);
        dest.writeString(this.ideabook);
        dest.writeString(this.collected_article);
        dest.writeString(this.answer);
        dest.writeString(this.draft_article);
        dest.writeString(this.favorite_answer);
        dest.writeString(this.follow_question);
        dest.writeString(this.favorite_photo);
    }

    /**
     * A field written as null is read back as null, which replaces the empty-string default set at
     * declaration.
     */
    protected UserCounter(Parcel in) {
        this.photo = in.readString();
        this.article = in.readString();
        this.ideabook = in.readString();
        this.collected_article = in.readString();
        this.answer = in.readString();
        this.draft_article = in.readString();
        this.favorite_answer = in.readString();
        this.follow_question = in.readString();
        this.favorite_photo = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; the system calls it to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<UserCounter> CREATOR = new Parcelable.Creator<UserCounter>() {
        @Override
        public UserCounter createFromParcel(Parcel source) {
            return new UserCounter(source);
        }

        @Override
        public UserCounter[] newArray(int size) {
            return new UserCounter[size];
        }
    };
}
