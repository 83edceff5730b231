/*
 * One page of answer rows (RowsInfo) plus end-of-page flags, parcelable so it can be passed
 * between components. Rows are written as a typed list and rebuilt with RowsInfo.CREATOR, then
 * is_over and isOver follow as ints in that order.
 */
package com.lorroro.zxbb.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.List;

public class UserAnswerList implements Parcelable {
    private List<RowsInfo> rows;
    public int is_over;
    private int isOver;// 0/1 是否是最后一页 0未最后一页 1是最后一页


    public void setRows(List<RowsInfo> rows) {
        this.rows = rows;
    }

    public List<RowsInfo> getRows() {
        return rows;
    }

    /**
     * The getter and setter touch only the private isOver field; the public is_over is a separate
     * value that callers set directly.
     */
    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsOver() {
        return isOver;
    }

    public UserAnswerList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rows);
        dest.writeInt(this.is_over);
        dest.writeInt(this.isOver);
    }

    protected UserAnswerList(Parcel in) {
        // A rows list written as null comes back null here.
        this.rows = in.createTypedArrayList(RowsInfo.CREATOR);
        this.is_over = in.readInt();
        this.isOver = in.readInt();
    }

    public static final Creator<UserAnswerList> CREATOR = new Creator<UserAnswerList>() {
        @Override
        public UserAnswerList createFromParcel(Parcel source) {
            return new UserAnswerList(source);
        }

        @Override
        public UserAnswerList[] newArray(int size) {
            return new UserAnswerList[size];
        }
    };
}
