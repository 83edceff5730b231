/*
 * Holds the current search filters together with text labels for showing them. Query fields
 * (province, size bounds, room, the three flags and type) start as empty strings or 0, while the
 * name and title fields start with display labels. writeToParcel and the Parcel constructor handle
 * all seventeen fields in the same order, so the filter state survives being passed between
 * Android components.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchInfo implements Parcelable{
	/**
	 * Non-null defaults mean a freshly built object writes no null strings; fields later set to
	 * null still pass through writeString as null.
	 */
	public String province="";
	public String size_min="";
	public String size_max="";
	public String room="";
	public String is_designer="";
	public String is_example="";
	public String is_exemplar="";
	public int type=0;
	public String province_name="全部地区";//显示字段
	public String room_name="全部户型";//显示字段
	public String size="全部面积";//显示字段
	public String tag_name="全部案例";//显示字段
	public String province_title="地区";//显示字段
	public String room_title="户型";//显示字段
	public String size_title="面积";//显示字段
	public String tag_title="更多";//显示字段
	/**
	 * isJump starts false and is carried as a single byte, 1 or 0.
	 */
	public boolean isJump=false;

	public SearchInfo() {
	}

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
		dest.writeString(this.is_designer);
		dest.writeString(this.is_example);
		dest.writeString(this.is_exemplar);
		// type is the only int; its readInt must stay eighth, right after is_exemplar.
		dest.writeInt(this.type);
		dest.writeString(this.province_name);
		dest.writeString(this.room_name);
		dest.writeString(this.size);
		dest.writeString(this.tag_name);
		dest.writeString(this.province_title);
		dest.writeString(this.room_title);
		dest.writeString(this.size_title);
		dest.writeString(this.tag_title);
		dest.writeByte(this.isJump ? (byte) 1 : (byte) 0);
	}

	protected SearchInfo(Parcel in) {
		this.province = in.readString();
		this.size_min = in.readString();
		this.size_max = in.readString();
		this.room = in.readString();
		this.is_designer = in.readString();
		this.is_example = in.readString();
		this.is_exemplar = in.readString();
		this.type = in.readInt();
		this.province_name = in.readString();
		this.room_name = in.readString();
		this.size = in.readString();
		this.tag_name = in.readString();
		this.province_title = in.readString();
		this.room_title = in.readString();
		this.size_title = in.readString();
		this.tag_title = in.readString();
		this.isJump = in.readByte() != 0;
	}

    /**
     * Rebuilds through the protected constructor, so every default above is overwritten by the
     * values from the Parcel.
     */
    public static final Creator<SearchInfo> CREATOR = new Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel source) {
            return new SearchInfo(source);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };
}
