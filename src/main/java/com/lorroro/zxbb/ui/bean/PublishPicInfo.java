/*
 * Carries one picture's two ids and its thumbnail and original URLs. Because it is Parcelable,
 * writeToParcel and the Parcel constructor must handle the four strings in the same order.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishPicInfo implements Parcelable {
	public String pic_id;
	public String pic_org_id;
	public String thumb_pic_url;
	public String ori_pic_url;

	public PublishPicInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.pic_id);
		dest.writeString(this.pic_org_id);
		dest.writeString(this.thumb_pic_url);
		dest.writeString(this.ori_pic_url);
	}

	protected PublishPicInfo(Parcel in) {
		this.pic_id = in.readString();
		this.pic_org_id = in.readString();
		this.thumb_pic_url = in.readString();
		this.ori_pic_url = in.readString();
	}

	/**
	 * Android calls this to rebuild one object or an array of them from a Parcel.
	 */
	public static final Creator<PublishPicInfo> CREATOR = new Creator<PublishPicInfo>() {
		@Override
		public PublishPicInfo createFromParcel(Parcel source) {
			return new PublishPicInfo(source);
		}

		@Override
		public PublishPicInfo[] newArray(int size) {
			return new PublishPicInfo[size];
		}
	};
}
