/*
 * Article banner data that can be sent through a Parcel: six id and type strings, followed by the
 * nested user_info and article_info. Writing and reading follow the same order, and each nested
 * object is rebuilt with its own class's loader.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.HZUserInfo;

public class BannerArticle implements Parcelable {
    public String article_id;
    public String author_uid;
    public String current_obj_id;
    public String current_obj_type;
    public String author_type;
    public String recommend_type;
    public HZUserInfo user_info;
    public BannerArticleInfo article_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.article_id);
        dest.writeString(this.author_uid);
        dest.writeString(this.current_obj_id);
        dest.writeString(this.current_obj_type);
        dest.writeString(this.author_type);
        dest.writeString(this.recommend_type);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.article_info, flags);
    }

    public BannerArticle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * place in both methods.
     */
    protected BannerArticle(Parcel in) {
        this.article_id = in.readString();
        this.author_uid = in.readString();
        this.current_obj_id = in.readString();
        this.current_obj_type = in.readString();
        this.author_type = in.readString();
        this.recommend_type = in.readString();
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.article_info = in.readParcelable(BannerArticleInfo.class.getClassLoader());
    }

    /**
     * Parcelable requires this CREATOR to rebuild an instance from a Parcel.
     */
    public static final Creator<BannerArticle> CREATOR = new Creator<BannerArticle>() {
        @Override
        public BannerArticle createFromParcel(Parcel source) {
            return new BannerArticle(source);
        }

        @Override
        public BannerArticle[] newArray(int size) {
            return new BannerArticle[size];
        }
    };
}
