/*
 * Wraps a page of released photos in three Parcelable layers: the entity holds one
 * ReleasedPhotoInfo, which holds an is_over flag and a list of RPInfo rows. Each layer's
 * writeToParcel hands the next layer down to the Parcel, through writeParcelable for data and
 * writeTypedList for rows, and its Parcel constructor reads them back through that layer's
 * CREATOR.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReleasedPhotoEntity extends BaseEntity implements Parcelable {
	public ReleasedPhotoInfo data;
	
	public static class ReleasedPhotoInfo implements Parcelable {
		public int is_over;
		public List<RPInfo> rows;
		
		public static class RPInfo implements Parcelable {
			public String remark;
			public String pic_url;
			public String photo_id;
			public String phone_pic_url;
			public String new_pic_url;
			public String pic_jpg_url;
            public String thumb_pic_url;
			public ArrayList<PhotoTag> tags = new ArrayList<>();
			public int is_join_activity;
			
			public RPInfo() {
			}
			
			@Override
			public int describeContents() {
				return 0;
			}
			
			/**
			 * Order here is not declaration order: is_join_activity is written after photo_id and
			 * before phone_pic_url, and the Parcel constructor mirrors that exactly; reordering
			 * only one side would shift the strings.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.remark);
				dest.writeString(this.pic_url);
				dest.writeString(this.photo_id);
				dest.writeInt(this.is_join_activity);
				dest.writeString(this.phone_pic_url);
				dest.writeString(this.new_pic_url);
				dest.writeString(this.pic_jpg_url);
			}
			
			protected RPInfo(Parcel in) {
				this.remark = in.readString();
				this.pic_url = in.readString();
				this.photo_id = in.readString();
				this.is_join_activity = in.readInt();
				this.phone_pic_url = in.readString();
				this.new_pic_url = in.readString();
				this.pic_jpg_url = in.readString();
			}
			
			public static final Parcelable.Creator<RPInfo> CREATOR = new Parcelable.Creator<RPInfo>() {
				@Override
				public RPInfo createFromParcel(Parcel source) {return new RPInfo(source);}
				
				@Override
				public RPInfo[] newArray(int size) {return new RPInfo[size];}
			};
		}
		@Override
		public int describeContents() {
			return 0;
		}
		
		/**
		 * writeTypedList records the row count and then each RPInfo; a null rows list comes back
		 * as null, and an empty one as an empty list.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.is_over);
			dest.writeTypedList(this.rows);
		}
		
		public ReleasedPhotoInfo() {
		}
		
		protected ReleasedPhotoInfo(Parcel in) {
			this.is_over = in.readInt();
			this.rows = in.createTypedArrayList(RPInfo.CREATOR);
		}
		
		public static final Parcelable.Creator<ReleasedPhotoInfo> CREATOR = new Parcelable.Creator<ReleasedPhotoInfo>() {
			@Override
			public ReleasedPhotoInfo createFromParcel(Parcel source) {return new ReleasedPhotoInfo(source);}
			
			@Override
			public ReleasedPhotoInfo[] newArray(int size) {return new ReleasedPhotoInfo[size];}
		};
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * writeParcelable also writes the class name, which is why the Parcel constructor passes a
	 * class loader that can find ReleasedPhotoInfo.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.data, flags);
	}
	
	public ReleasedPhotoEntity() {
	}
	
	protected ReleasedPhotoEntity(Parcel in) {
		this.data = in.readParcelable(ReleasedPhotoInfo.class.getClassLoader());
	}
	
	/**
	 * Android looks up this CREATOR by name when a ReleasedPhotoEntity is read from a Parcel.
	 */
	public static final Parcelable.Creator<ReleasedPhotoEntity> CREATOR = new Parcelable.Creator<ReleasedPhotoEntity>() {
		@Override
		public ReleasedPhotoEntity createFromParcel(Parcel source) {return new ReleasedPhotoEntity(source);}
		
		@Override
		public ReleasedPhotoEntity[] newArray(int size) {return new ReleasedPhotoEntity[size];}
	};
}
