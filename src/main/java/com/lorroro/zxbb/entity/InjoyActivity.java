/*
 * Holds one activity record as public fields and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InjoyActivity implements Parcelable {
	public String	title;
	public String	end_time;
	public String	activity_id;
	public int hot_photo_num;
	public int start_time;
	public int status;
	public String content;
	public String cover_pic_url;
	public String cover_pic_2_0_url;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Six strings and three ints go out in this exact order; swapping two writes, say
	 * hot_photo_num and start_time, without swapping the matching reads would silently exchange
	 * their values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.end_time);
		dest.writeString(this.activity_id);
		dest.writeInt(this.hot_photo_num);
		dest.writeInt(this.start_time);
		dest.writeInt(this.status);
		dest.writeString(this.content);
		dest.writeString(this.cover_pic_url);
		dest.writeString(this.cover_pic_2_0_url);
	}

	public InjoyActivity() {
	}
	
	protected InjoyActivity(Parcel in) {
		this.title = in.readString();
		this.end_time = in.readString();
		this.activity_id = in.readString();
		this.hot_photo_num = in.readInt();
		this.start_time = in.readInt();
		this.status = in.readInt();
		this.content = in.readString();
		this.cover_pic_url = in.readString();
		this.cover_pic_2_0_url = in.readString();
	}
	
	public static final Parcelable.Creator<InjoyActivity> CREATOR = new Parcelable.Creator<InjoyActivity>() {
		@Override
		public InjoyActivity createFromParcel(Parcel source) {return new InjoyActivity(source);}
		
		@Override
		public InjoyActivity[] newArray(int size) {return new InjoyActivity[size];}
	};
}
