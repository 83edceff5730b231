/*
 * Result of uploading one image: server ids and URLs plus the local file path and an index.
 * toString and toJsonString build the same small JSON text from pic_id and photo_id only. Just
 * pic_id, photo_id, imgPath, new_pic_url, thumb_pic_url and index pass through a Parcel, written
 * and read in that order; the other fields come back null.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 图片上传后返回的数据
 */

public class UploadImgResultInfo implements Parcelable {
    public UploadImgResultInfo() {
    }

    public String pic_id;
    public String pic_org_id;//标记原图
    public String photo_id;
    public String cover_pic_url_jpg;
    public String ori_pic_url_jpg;
    public String imgPath; //本地上传的图片路径
    public String new_pic_url;
    public String thumb_pic_url;//做最后缩略图使用
    /**
     * Defaults to -1 and is carried through a Parcel as an int, so the value survives a round
     * trip.
     */
    public int index = -1;

    protected UploadImgResultInfo(Parcel in) {
        pic_id = in.readString();
        photo_id = in.readString();
        imgPath = in.readString();
        new_pic_url = in.readString();
        thumb_pic_url = in.readString();
        index = in.readInt();

    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(photo_id) ?
                "{\"pic_id\":\"" + pic_id + "\"}" :
                "{\"pic_id\":\"" + pic_id + "\",\"photo_id\":\"" + photo_id + "\"}";
    }

    public String toJsonString() {
        // With photo_id empty or null only pic_id is emitted, so pic_id 12 gives {"pic_id":"12"};
        // with photo_id 7 it gives {"pic_id":"12","photo_id":"7"}.
        return TextUtils.isEmpty(photo_id) ?
                "{\"pic_id\":\"" + pic_id + "\"}" :
                "{\"pic_id\":\"" + pic_id + "\",\"photo_id\":\"" + photo_id + "\"}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_id);
        dest.writeString(photo_id);
        dest.writeString(imgPath);
        dest.writeString(new_pic_url);
        dest.writeString(thumb_pic_url);
        dest.writeInt(index);

    }


    public static final Creator<UploadImgResultInfo> CREATOR = new Creator<UploadImgResultInfo>() {
        @Override
        public UploadImgResultInfo createFromParcel(Parcel in) {
            return new UploadImgResultInfo(in);
        }

        @Override
        public UploadImgResultInfo[] newArray(int size) {
            return new UploadImgResultInfo[size];

        }
    };
}
