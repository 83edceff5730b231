/*
 * One page of favorites: a last_id, an is_over flag and a list of RowsInfo, with getters and
 * setters for each. The page can be sent through a Parcel.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class FavoriteList implements Parcelable {

    /**
     * last_id : 1494939860739
     * rows : [{"type":1,"feed":{},"user_info":{},"watchedAlbums":10003}]
     * is_over : 0
     */

    private String last_id;
    /**
     * The declaration order here differs from the parcel order. The parcel writes last_id, then
     * rows, then is_over.
     */
    private int is_over;
    private List<RowsInfo> rows;

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public List<RowsInfo> getRows() {
        return rows;
    }

    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.last_id);
        // writeList writes each element with its type information. readList needs the RowsInfo
        // class loader to rebuild them.
        dest.writeList(this.rows);
        dest.writeInt(this.is_over);
    }

    public FavoriteList() {
    }

    /**
     * Reads in the same order as writeToParcel. Swapping rows and is_over here would read list
     * data as the int.
     */
    protected FavoriteList(Parcel in) {
        this.last_id = in.readString();
        // After reading, rows is always a fresh ArrayList, even if it was not set before writing.
        this.rows = new ArrayList<>();
        in.readList(this.rows, RowsInfo.class.getClassLoader());
        this.is_over = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild an instance from a Parcel.
     */
    public static final Parcelable.Creator<FavoriteList> CREATOR = new Parcelable.Creator<FavoriteList>() {
        @Override
        public FavoriteList createFromParcel(Parcel source) {
            return new FavoriteList(source);
        }

        @Override
        public FavoriteList[] newArray(int size) {
            return new FavoriteList[size];
        }
    };
}
