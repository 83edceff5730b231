/*
 * Keeps seven ints named after profile items and moves them through an Android Parcel;
 * writeToParcel and the Parcel constructor walk the fields in the same order, and CREATOR connects
 * the two.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalDotBean implements Parcelable {
    /**
     * Every value defaults to 0, which is what a newly built bean reports until something sets it.
     */
    public int nick        = 0;
    public int birthday    = 0;
    public int avatar      = 0;
    public int area        = 0;
    public int decoration  = 0;
    public int safe        = 0;
    public int feedback    = 0;

    public PersonalDotBean() {
    }

    /**
     * Reads the seven ints back in the order they were written: nick, birthday, avatar, area,
     * decoration, safe, feedback; reading avatar before birthday would swap those two values.
     */
    protected PersonalDotBean(Parcel in) {
        this.nick = in.readInt();
        this.birthday = in.readInt();
        this.avatar = in.readInt();
        this.area = in.readInt();
        this.decoration = in.readInt();
        this.safe = in.readInt();
        this.feedback = in.readInt();
    }

    @Override
    public String toString() {
        // Prints all seven values, e.g. PersonalDotBean{nick=0, birthday=1, ...} for a bean with
        // only birthday set to 1.
        return "PersonalDotBean{" +
                "nick=" + nick +
                ", birthday=" + birthday +
                ", avatar=" + avatar +
                ", area=" + area +
                ", decoration=" + decoration +
                ", safe=" + safe +
                ", feedback=" + feedback +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.nick);
        dest.writeInt(this.birthday);
        dest.writeInt(this.avatar);
        dest.writeInt(this.area);
        dest.writeInt(this.decoration);
        dest.writeInt(this.safe);
        dest.writeInt(this.feedback);
    }
    
    public static final Parcelable.Creator<PersonalDotBean> CREATOR = new Parcelable.Creator<PersonalDotBean>() {
        @Override
        public PersonalDotBean createFromParcel(Parcel source) {return new PersonalDotBean(source);}
        
        @Override
        public PersonalDotBean[] newArray(int size) {return new PersonalDotBean[size];}
    };
}
