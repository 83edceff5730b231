/*
 * Describes one photo in a house space: several URLs and ids, a remark, and a list of PhotoTag
 * entries. It is Parcelable, so writeToParcel and the Parcel constructor must visit the same nine
 * fields in the same order, with the tag list written between pic_org_id and remark.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.PhotoTag;

import java.util.ArrayList;

public class HouseSpacePicInfo implements Parcelable {
	public String photo_id;
	public String pic_url;
	public String new_pic_url;
	public String thumb_pic_url;
	public String ori_pic_url;
	public String pic_id;
	public String pic_org_id;
	public ArrayList<PhotoTag> img_tags = new ArrayList<>();
	public String remark;

	@Override
	public String toString() {
		// Returns Object's default class-and-hash text, not the field values.
		return super.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.photo_id);
		dest.writeString(this.pic_url);
		dest.writeString(this.new_pic_url);
		dest.writeString(this.thumb_pic_url);
		dest.writeString(this.ori_pic_url);
		dest.writeString(this.pic_id);
		dest.writeString(this.pic_org_id);
		// writeTypedList needs PhotoTag to be Parcelable, and the read side must rebuild it at
		// this same position with PhotoTag.CREATOR.
		dest.writeTypedList(this.img_tags);
		dest.writeString(this.remark);
	}

	public HouseSpacePicInfo() {
	}

	protected HouseSpacePicInfo(Parcel in) {
		this.photo_id = in.readString();
		this.pic_url = in.readString();
		this.new_pic_url = in.readString();
		this.thumb_pic_url = in.readString();
		this.ori_pic_url = in.readString();
		this.pic_id = in.readString();
		this.pic_org_id = in.readString();
		// A null list written by the sender comes back null here, replacing the empty default
		// list.
		this.img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
		this.remark = in.readString();
	}

	public static final Parcelable.Creator<HouseSpacePicInfo> CREATOR = new Parcelable.Creator<HouseSpacePicInfo>() {
		@Override
		public HouseSpacePicInfo createFromParcel(Parcel source) {
			return new HouseSpacePicInfo(source);
		}

		@Override
		public HouseSpacePicInfo[] newArray(int size) {
			return new HouseSpacePicInfo[size];
		}
	};
}
