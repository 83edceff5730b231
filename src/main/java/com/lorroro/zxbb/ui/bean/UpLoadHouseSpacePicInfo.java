/*
 * Picture record for a floor-plan upload, with ids, a remark and PhotoTag tags, built either from
 * a HouseSpacePicInfo or from a Parcel. writeToParcel and the Parcel constructor handle five
 * fields in one fixed order that must stay identical on both sides.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.PhotoTag;

import java.util.ArrayList;

/**
 * 户型图片
 */

public class UpLoadHouseSpacePicInfo implements Parcelable {
    public String pic_id;
    public String pic_org_id;
    public String photo_id;
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();
    public String remark;

    protected UpLoadHouseSpacePicInfo(Parcel in) {
        pic_id = in.readString();
        pic_org_id = in.readString();
        photo_id = in.readString();
        // createTypedArrayList rebuilds each tag with PhotoTag.CREATOR; if the list was written as
        // null this returns null, replacing the empty default.
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
        remark = in.readString();
    }

    public UpLoadHouseSpacePicInfo(HouseSpacePicInfo houseSpacePicInfo) {
        pic_id = houseSpacePicInfo.pic_id;
        pic_org_id = houseSpacePicInfo.pic_org_id;
        photo_id = houseSpacePicInfo.photo_id;
        // Assigns the same list object rather than a copy, so tag changes made through either
        // object show up in both.
        img_tags = houseSpacePicInfo.img_tags;
        remark = houseSpacePicInfo.remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_id);
        dest.writeString(pic_org_id);
        dest.writeString(photo_id);
        dest.writeTypedList(img_tags);
        dest.writeString(remark);
    }

    public static final Creator<UpLoadHouseSpacePicInfo> CREATOR = new Creator<UpLoadHouseSpacePicInfo>() {
        @Override
        public UpLoadHouseSpacePicInfo createFromParcel(Parcel in) {
            return new UpLoadHouseSpacePicInfo(in);
        }

        @Override
        public UpLoadHouseSpacePicInfo[] newArray(int size) {
            return new UpLoadHouseSpacePicInfo[size];
        }
    };
}
