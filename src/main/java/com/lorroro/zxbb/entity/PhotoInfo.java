/*
 * Holds one photo's URLs, text, flags and tag list, and lets it cross Android components as a
 * Parcelable. writeToParcel flattens the fields, including the PhotoTag list through each tag's
 * own parcelling, and the Parcel constructor reads them back in the same order via CREATOR.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfo implements Parcelable {
	public String id;
	public String pic_url;
	public String ori_pic_url;
	public String o_500_url;
	public String thumb_pic_url;
	public String new_pic_url;
	public String remark;
	/**
	 * Starts as an empty list, but the Parcel constructor replaces it with whatever
	 * createTypedArrayList returns, which is null when a null list was written.
	 */
	public List<PhotoTag> tags = new ArrayList<>();
	public String house_type;
	public int is_liked;
	public int is_favorited;
	public int is_relevance;
	public String add_time;
	public String addtime;
	public String share_url;
	public int is_contain_tag;

	@Override
	public String toString() {
		return "PhotoInfo{" +
				"id='" + id + '\'' +
				", pic_url='" + pic_url + '\'' +
				", ori_pic_url='" + ori_pic_url + '\'' +
				", thumb_pic_url='" + thumb_pic_url + '\'' +
				", remark='" + remark + '\'' +
				", house_type='" + house_type + '\'' +
				", is_liked=" + is_liked +
				", is_favorited=" + is_favorited +
				", share_url='" + share_url + '\'' +
				", is_relevance=" + is_relevance +
				", add_time='" + add_time + '\'' +
				", addtime='" + addtime + '\'' +
				", tags=" + tags +
				", new_pic_url='" + new_pic_url + '\'' +
				'}';
	}

	public PhotoInfo() {
	}
	
	/**
	 * The read order follows writeToParcel, not the field declarations: is_liked and is_favorited
	 * come before share_url, and tags come after addtime. Moving one read without its write shifts
	 * every later value.
	 */
	protected PhotoInfo(Parcel in) {
		this.id = in.readString();
		this.pic_url = in.readString();
		this.ori_pic_url = in.readString();
		this.o_500_url = in.readString();
		this.thumb_pic_url = in.readString();
		this.remark = in.readString();
		this.house_type = in.readString();
		this.is_liked = in.readInt();
		this.is_favorited = in.readInt();
		this.share_url = in.readString();
		this.is_relevance = in.readInt();
		this.add_time = in.readString();
		this.addtime = in.readString();
		this.tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.new_pic_url = in.readString();
        this.is_contain_tag = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * writeTypedList stores the size and then each PhotoTag through that tag's own writeToParcel,
	 * so a change to PhotoTag's layout changes this layout too.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.pic_url);
		dest.writeString(this.ori_pic_url);
		dest.writeString(this.o_500_url);
		dest.writeString(this.thumb_pic_url);
		dest.writeString(this.remark);
		dest.writeString(this.house_type);
		dest.writeInt(this.is_liked);
		dest.writeInt(this.is_favorited);
		dest.writeString(this.share_url);
		dest.writeInt(this.is_relevance);
		dest.writeString(this.add_time);
		dest.writeString(this.addtime);
		dest.writeTypedList(this.tags);
        dest.writeString(this.new_pic_url);
        dest.writeInt(this.is_contain_tag);
	}
	
	public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {
		@Override
		public PhotoInfo createFromParcel(Parcel source) {return new PhotoInfo(source);}
		
		@Override
		public PhotoInfo[] newArray(int size) {return new PhotoInfo[size];}
	};
}
