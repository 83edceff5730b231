package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of RecommendInfo, one day of recommended photos (Recommend/recommendPhoto).
 */
public class RecommendEntity {

	/**
	 * rows comes from the server; date and size are stamped by the client after loading.
	 */
	public static class RecommendInfo implements Parcelable {
		public List<RowsInfo> rows = new ArrayList<>();
		public String date;
		public int size;

		public RecommendInfo() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.rows);
			dest.writeString(this.date);
			dest.writeInt(this.size);
		}

		protected RecommendInfo(Parcel in) {
			this.rows = in.createTypedArrayList(RowsInfo.CREATOR);
			this.date = in.readString();
			this.size = in.readInt();
		}

		public static final Parcelable.Creator<RecommendInfo> CREATOR = new Parcelable.Creator<RecommendInfo>() {
			@Override
			public RecommendInfo createFromParcel(Parcel source) {return new RecommendInfo(source);}

			@Override
			public RecommendInfo[] newArray(int size) {return new RecommendInfo[size];}
		};
	}
}
