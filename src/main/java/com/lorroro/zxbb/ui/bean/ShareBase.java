/*
 * Bundles a feed page: banner entries, articles, a ShareTagsList and an is_over int. It is
 * Parcelable. The two lists go through writeList/readList, which store each element by its own
 * runtime type, and the tag list goes through writeParcelable, in one order that both sides keep.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareBase implements Parcelable {

	public List<ItemBannerInfo> bannerInfos;
	public List<BannerArticle> articles;
	public ShareTagsList shareTagsList;
	public int is_over;

	@Override
	public String toString() {
		return "ShareBase{" +
				"bannerInfos=" + bannerInfos +
				", articles=" + articles +
				", shareTagsList=" + shareTagsList +
				", is_over=" + is_over +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList stores each element as a generic value, which works for banners because
		// ItemBannerInfo is Serializable; a null list is written as a marker and read back as an
		// empty list.
		dest.writeList(this.bannerInfos);
		dest.writeList(this.articles);
		dest.writeParcelable(this.shareTagsList, flags);
		dest.writeInt(this.is_over);
	}

	public ShareBase() {
	}

	protected ShareBase(Parcel in) {
		// The reader allocates fresh lists before readList fills them, so both lists are non-null
		// after unparcelling even if the sender's were null; the class loaders let readList find
		// the element classes.
		this.bannerInfos = new ArrayList<ItemBannerInfo>();
		in.readList(this.bannerInfos, ItemBannerInfo.class.getClassLoader());
		this.articles = new ArrayList<BannerArticle>();
		in.readList(this.articles, BannerArticle.class.getClassLoader());
		// readParcelable needs the class loader of ShareTagsList to recreate it, and returns null
		// if null was written.
		this.shareTagsList = in.readParcelable(ShareTagsList.class.getClassLoader());
		this.is_over = in.readInt();
	}

	public static final Creator<ShareBase> CREATOR = new Creator<ShareBase>() {
		@Override
		public ShareBase createFromParcel(Parcel source) {
			return new ShareBase(source);
		}

		@Override
		public ShareBase[] newArray(int size) {
			return new ShareBase[size];
		}
	};
}
