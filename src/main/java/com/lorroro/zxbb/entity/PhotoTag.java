/*
 * Represents a tag placed on a photo, with text fields, an int tag and two LocalBean positions,
 * local and center_local. Both classes are Parcelable and Cloneable: PhotoTag's writeToParcel
 * nests each LocalBean through writeParcelable, and its Parcel constructor reads them back with
 * readParcelable using LocalBean's class loader.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoTag implements Parcelable, Cloneable {
	public String address;
	public String brand;
	/**
	 * Both positions start as fresh LocalBeans, but the Parcel constructor overwrites them with
	 * what readParcelable returns, which is null if null was written.
	 */
	public LocalBean local = new LocalBean();
	public LocalBean center_local = new LocalBean();
	public String price;
	public String product_type;
	public int tag;

	@Override
	public String toString() {
		return "PhotoTag{" +
				"address='" + address + '\'' +
				", brand='" + brand + '\'' +
				", local=" + local +
				", center_local=" + center_local +
				", price='" + price + '\'' +
				", product_type='" + product_type + '\'' +
				'}';
	}

	public PhotoTag() {
	}
	
	protected PhotoTag(Parcel in) {
		this.address = in.readString();
		this.brand = in.readString();
		// The class loader argument lets readParcelable resolve LocalBean's CREATOR by name.
		this.local = in.readParcelable(LocalBean.class.getClassLoader());
		this.center_local = in.readParcelable(LocalBean.class.getClassLoader());
		this.price = in.readString();
		this.product_type = in.readString();
		this.tag = in.readInt();
	}
	
	public static class LocalBean implements Parcelable, Cloneable {
		public int arrow = 0;
		/**
		 * x and y start at -1 and arrow at 0 until they are set.
		 */
		public float x = -1f;
		public float y = -1f;

		@Override
		public String toString() {
			return "LocalBean{" +
					"arrow='" + arrow + '\'' +
					", x='" + x + '\'' +
					", y='" + y + '\'' +
					'}';
		}



		public LocalBean() {
		}

        protected LocalBean(Parcel in) {
            this.arrow = in.readInt();
            this.x = in.readFloat();
            this.y = in.readFloat();
        }

        /**
         * super.clone copies the three primitive fields, so the copy is independent of the
         * original.
         */
        @Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.arrow);
			dest.writeFloat(this.x);
			dest.writeFloat(this.y);
		}

        public static final Creator<LocalBean> CREATOR = new Creator<LocalBean>() {
            @Override
            public LocalBean createFromParcel(Parcel source) {
				return new LocalBean(source);
			}
			
			@Override
			public LocalBean[] newArray(int size) {
				return new LocalBean[size];
			}
		};
	}
	
	/**
	 * The copy is shallow: it shares the same local and center_local objects, so moving x on the
	 * copy's local also moves the original's.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.address);
		dest.writeString(this.brand);
		dest.writeParcelable(this.local, flags);
		dest.writeParcelable(this.center_local, flags);
		dest.writeString(this.price);
		dest.writeString(this.product_type);
		dest.writeInt(this.tag);
	}

    public static final Parcelable.Creator<PhotoTag> CREATOR = new Parcelable.Creator<PhotoTag>() {
		@Override
		public PhotoTag createFromParcel(Parcel source) {return new PhotoTag(source);}
		
		@Override
		public PhotoTag[] newArray(int size) {return new PhotoTag[size];}
	};
}
