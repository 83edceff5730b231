/*
 * Page of followed items held as BannerQuestion rows with an is_over flag, 1 marking the last page
 * and 0 not, plus a last_id. Rows go through the Parcel with writeList and readList, followed by
 * is_over; last_id is not written, so a rebuilt copy has it null.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class UserFollowList implements Parcelable {
    private List<BannerQuestion> rows;
    private int is_over;// 0/1 是否是最后一页 0未最后一页 1是最后一页
    public String last_id;

    public void setRows(List<BannerQuestion> rows) {
        this.rows = rows;
    }

    public List<BannerQuestion> getRows() {
        return rows;
    }

    public void setIsOver(int isOver) {
        this.is_over = isOver;
    }

    public int getIsOver() {
        return is_over;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.rows);
        dest.writeInt(this.is_over);
    }

    public UserFollowList() {
    }

    protected UserFollowList(Parcel in) {
        // readList appends into an existing list, so a fresh one is created first; a null rows
        // list comes back empty.
        this.rows = new ArrayList<BannerQuestion>();
        in.readList(this.rows, RowsInfo.class.getClassLoader());
        this.is_over = in.readInt();
    }

    public static final Creator<UserFollowList> CREATOR = new Creator<UserFollowList>() {
        @Override
        public UserFollowList createFromParcel(Parcel source) {
            return new UserFollowList(source);
        }

        @Override
        public UserFollowList[] newArray(int size) {
            return new UserFollowList[size];
        }
    };
}
