/*
 * Carries a house's area, layout, size, cost, designer value and optional article id, and moves
 * them in two ways. toRequestString joins them into an ampersand-separated key=value string. The
 * Parcelable members write and read the six fields in one fixed order, so the object can pass
 * between Android components. The default constructor leaves strings null and numbers zero.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * information about house
 * 房屋信息
 */
public class HouseInfo implements Parcelable {
    public String aid;//article id  用于编辑（更新）
    public String area;//province id;地区
    public String house_construction;//house type id;户型
    public float house_size;//面积
    public float house_stuff;//款项
    public int designer;
    /**
     * Builds the query text in field order, starting with the bare area value with no key of its
     * own, so a caller must put whatever key area needs in front. Values are appended as they are,
     * without URL encoding; a null string appears as the text null, and floats print with a
     * decimal point. Example: area 3, construction 5, size 120, stuff 15.5, designer 0 and no aid
     * gives 3&house_construction=5&house_size=120.0&house_stuff=15.5&designer=0.
     */
    public String toRequestString() {
        StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(area)
                    .append("&house_construction")
                    .append("=")
                    .append(house_construction)
                    .append("&house_size")
                    .append("=")
                    .append(house_size)
                    .append("&house_stuff")
                    .append("=")
                    .append(house_stuff)
                    .append("&designer")
                    .append("=")
                    .append(designer);
        // article_id is added last, and only when aid is neither null nor empty, so the text
        // carries no article_id key until an id is set.
        if (!TextUtils.isEmpty(aid)) {
            stringBuilder.append("&article_id")
                    .append("=")
                    .append(aid);
        }

        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.area);
        dest.writeString(this.house_construction);
        dest.writeFloat(this.house_size);
        dest.writeFloat(this.house_stuff);
        dest.writeInt(this.designer);
    }

    public HouseInfo() {
    }

    protected HouseInfo(Parcel in) {
        this.aid = in.readString();
        this.area = in.readString();
        this.house_construction = in.readString();
        this.house_size = in.readFloat();
        this.house_stuff = in.readFloat();
        this.designer = in.readInt();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };
}
