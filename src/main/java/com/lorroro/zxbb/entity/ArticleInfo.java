/*
 * Carries one article summary, made of a user_info object followed by thirteen strings, and
 * implements Parcelable so it can be written into a Parcel and rebuilt from it. writeToParcel and
 * the Parcel constructor handle the fields in the same order, so a field added or moved must
 * change in both at the same place. ArticleDetails uses CREATOR to rebuild each element of its
 * recommend_list, and ArticleListEntity holds these objects in rows.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文章信息实体
 */

public class ArticleInfo implements Parcelable {
    public HZUserInfo user_info;
    public String article_id;//文章id
    /**
     * area is kept as a String, so no unit conversion or number parsing happens here.
     */
    public String area;//面积  m2
    public String title;//标题
    public String operation_title;//运营标题
    public String cover_pic_url;
    public String cover_pic_id;
    public String ori_cover_pic_id;
    public String ori_cover_pic_url;
    public String description;//描述
    public String status;//状态
    public String addtime;
    public String is_example;
    public String nick;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // user_info goes first as a nested Parcelable with its class name, or as a null marker
        // when it is null, before any of the strings.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.article_id);
        dest.writeString(this.area);
        dest.writeString(this.title);
        dest.writeString(this.operation_title);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_id);
        dest.writeString(this.ori_cover_pic_id);
        dest.writeString(this.ori_cover_pic_url);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.addtime);
        dest.writeString(this.is_example);
        dest.writeString(this.nick);
    }

    public ArticleInfo() {
    }

    protected ArticleInfo(Parcel in) {
        // Must stay the first read, because user_info is the first value written; HZUserInfo's
        // loader resolves the stored class name.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.article_id = in.readString();
        this.area = in.readString();
        this.title = in.readString();
        this.operation_title = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_id = in.readString();
        this.ori_cover_pic_id = in.readString();
        this.ori_cover_pic_url = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.addtime = in.readString();
        this.is_example = in.readString();
        this.nick = in.readString();
    }

    /**
     * The platform locates this field by the name CREATOR; createTypedArrayList in ArticleDetails
     * receives it directly.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
