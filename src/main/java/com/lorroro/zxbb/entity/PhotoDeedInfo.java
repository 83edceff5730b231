/*
 * Holds int tallies for a photo, such as comment, like and share, moves them through an Android
 * Parcel in a fixed field order, and prints them for logging.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoDeedInfo implements Parcelable {
    public int comment;
    public int like;
    public int favorite;
    public int share;
    public int read;
    public int answer;
    public int follow;
    public int reply;
    public int photo_count;

	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Nine ints go out, from comment to photo_count; the Parcel constructor reads the same nine in
	 * the same order, so a new field must be added at matching positions in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.comment);
		dest.writeInt(this.like);
		dest.writeInt(this.favorite);
		dest.writeInt(this.share);
		dest.writeInt(this.read);
		dest.writeInt(this.answer);
		dest.writeInt(this.follow);
		dest.writeInt(this.reply);
		dest.writeInt(this.photo_count);
	}
	
	public PhotoDeedInfo() {
	}
	
	protected PhotoDeedInfo(Parcel in) {
		this.comment = in.readInt();
		this.like = in.readInt();
		this.favorite = in.readInt();
		this.share = in.readInt();
		this.read = in.readInt();
		this.answer = in.readInt();
		this.follow = in.readInt();
		this.reply = in.readInt();
		this.photo_count = in.readInt();
	}
	
	public static final Parcelable.Creator<PhotoDeedInfo> CREATOR = new Parcelable.Creator<PhotoDeedInfo>() {
		@Override
		public String toString() {
			return "$classname{}";
		}
		
		@Override
		public PhotoDeedInfo createFromParcel(Parcel source) {return new PhotoDeedInfo(source);}
		
		@Override
		public PhotoDeedInfo[] newArray(int size) {return new PhotoDeedInfo[size];}
	};


	@Override
	public String toString() {
		// Prints every field, including joiner, which is declared below this method; Java allows a
		// field to be used inside a method body before its declaration.
		return "PhotoDeedInfo{" +
				"comment=" + comment +
				", like=" + like +
				", favorite=" + favorite +
				", share=" + share +
				", read=" + read +
				", answer=" + answer +
				", follow=" + follow +
				", reply=" + reply +
                ", joiner=" + joiner +
				", photo_count=" + photo_count +
				'}';
	}

    public int joiner;
}
