/*
 * Carries a set of house search parameters as strings, all null until set: region, size bounds,
 * room, keyword, case flag, user type and source. As a Parcelable it writes and reads the eight
 * strings in one order, which both sides must keep.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSpecialHouseInfo implements Parcelable{
	public String province;
	public String size_min;
	public String size_max;
	public String room;
	public String keyword;
	public String is_example;
	public String user_type;
	public String from;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.province);
		dest.writeString(this.size_min);
		dest.writeString(this.size_max);
		dest.writeString(this.room);
		dest.writeString(this.keyword);
		dest.writeString(this.is_example);
		dest.writeString(this.user_type);
		dest.writeString(this.from);
	}

	public SearchSpecialHouseInfo() {
	}

	protected SearchSpecialHouseInfo(Parcel in) {
		this.province = in.readString();
		this.size_min = in.readString();
		this.size_max = in.readString();
		this.room = in.readString();
		this.keyword = in.readString();
		this.is_example = in.readString();
		this.user_type = in.readString();
		this.from = in.readString();
	}

	public static final Parcelable.Creator<SearchSpecialHouseInfo> CREATOR = new Parcelable.Creator<SearchSpecialHouseInfo>() {
		@Override
		public SearchSpecialHouseInfo createFromParcel(Parcel source) {
			return new SearchSpecialHouseInfo(source);
		}

		@Override
		public SearchSpecialHouseInfo[] newArray(int size) {
			return new SearchSpecialHouseInfo[size];
		}
	};
}
