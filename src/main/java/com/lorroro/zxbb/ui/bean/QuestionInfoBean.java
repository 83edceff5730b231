/*
 * Holds the fields of one question: ids, title, content, timestamps, status, admin data and three
 * picture URLs. It is Parcelable, so writeToParcel and the Parcel constructor must process all
 * fifteen fields in the same order. addtime is the only int; every other field is a string.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionInfoBean implements Parcelable{

    public String id;
    public String uid;
    public String title;
    public String content;
    /**
     * addtime is an int while edittime is a string, so code comparing the two must convert one
     * side.
     */
    public int addtime;
    public String edittime;
    public String status;
    public String add_ip;
    public String admin_tag;
    public String admin_score;
    public String admin_id;
    public String banner_id;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    public String background_pic_url;

    @Override
    public String toString() {
        return "QuestionInfoBean{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", addtime='" + addtime + '\'' +
                ", edittime='" + edittime + '\'' +
                ", status='" + status + '\'' +
                ", add_ip='" + add_ip + '\'' +
                ", admin_tag='" + admin_tag + '\'' +
                ", admin_score='" + admin_score + '\'' +
                ", admin_id='" + admin_id + '\'' +
                ", banner_id='" + banner_id + '\'' +
                '}';
    }

    public QuestionInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.addtime);
        dest.writeString(this.edittime);
        dest.writeString(this.status);
        dest.writeString(this.add_ip);
        dest.writeString(this.admin_tag);
        dest.writeString(this.admin_score);
        dest.writeString(this.admin_id);
        dest.writeString(this.banner_id);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        dest.writeString(this.background_pic_url);
    }

    protected QuestionInfoBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        // readInt must stay in the fifth position, matching writeInt in writeToParcel.
        this.addtime = in.readInt();
        this.edittime = in.readString();
        this.status = in.readString();
        this.add_ip = in.readString();
        this.admin_tag = in.readString();
        this.admin_score = in.readString();
        this.admin_id = in.readString();
        this.banner_id = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.background_pic_url = in.readString();
    }

    /**
     * Android uses this to rebuild objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<QuestionInfoBean> CREATOR = new Parcelable.Creator<QuestionInfoBean>() {
        @Override
        public QuestionInfoBean createFromParcel(Parcel source) {
            return new QuestionInfoBean(source);
        }

        @Override
        public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };
}
