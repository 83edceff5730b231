/*
 * Page of question rows (RowsInfo) with an is_over flag, 1 for the last page and 0 otherwise,
 * exposed through getters and setters. It is parcelable: rows are written with writeList and then
 * is_over as an int, and the Parcel constructor reads them back in that same order.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class UserQuestionList implements Parcelable {
    private List<RowsInfo> rows;
    private int is_over;// 0/1 是否是最后一页 0未最后一页 1是最后一页


    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    public List<RowsInfo> getRows() {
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

    public UserQuestionList() {
    }

    protected UserQuestionList(Parcel in) {
        // readList appends into an existing list, so a new ArrayList is made first; a rows list
        // written as null comes back empty, not null.
        this.rows = new ArrayList<RowsInfo>();
        in.readList(this.rows, RowsInfo.class.getClassLoader());
        this.is_over = in.readInt();
    }

    public static final Creator<UserQuestionList> CREATOR = new Creator<UserQuestionList>() {
        @Override
        public UserQuestionList createFromParcel(Parcel source) {
            return new UserQuestionList(source);
        }

        @Override
        public UserQuestionList[] newArray(int size) {
            return new UserQuestionList[size];
        }
    };
}
