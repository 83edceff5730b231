/*
 * Holds one row of a list feed as public fields, mixing user, photo, comment, question-and-answer,
 * country-code and banner data, and can be passed between Android components as a Parcelable.
 * writeToParcel flattens most fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. The CREATOR hands the framework that constructor. The class holds
 * no logic beyond storing the fields and copying them through a Parcel.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.zxbb.ui.bean.AnswerInfo;
import com.lorroro.zxbb.ui.bean.CountryCode;
import com.lorroro.zxbb.ui.bean.QuestionInfo;
import com.lorroro.zxbb.ui.bean.QuestionInfoBean;

import java.util.ArrayList;

public class RowsInfo implements Parcelable {
    public String id;
    public String date;
    public HZUserInfo user_info;
    public PhotoInfo photo_info;
    public PhotoDeedInfo counter;

    /**
     * Starts as an empty list so fresh instances can be iterated without a null check; after
     * unparceling it is whatever createTypedArrayList returns, which is null when a null list was
     * written.
     */
    public ArrayList<CommentInfo> comments = new ArrayList<>();
    public CommentInfo comment_first;

    public InjoyActivity activity;
    public int is_over;
    /**
     * share_info is not written by writeToParcel, so a RowsInfo rebuilt from a Parcel has it null.
     */
    public ShareInfoChangeable share_info;

    /**
     * Starts empty; the Parcel constructor replaces it with a new list filled by readList.
     */
    public ArrayList<QuestionInfo> rows = new ArrayList<>();
    public ArrayList<CountryCode> code2country = new ArrayList<>();
    public int location;
    public int size;
    public boolean is_del;
    public boolean isSelected;

    /**
     * photo_id, article_select, tag_list and top_comment are also outside the parcel form and come
     * back null in an unparceled copy.
     */
    public String photo_id;
    public ArrayList<SpecialHouseParentEntity> article_select;
    public ArrayList<SpecialHouseEntity> tag_list;

    public CommentInfo top_comment;

    public String banner;
    public String link;

    public RowsInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must sit at the same
     * position, and use the same type, as its matching write, because a Parcel stores no field
     * names and one misplaced read shifts every later value.
     */
    protected RowsInfo(Parcel in) {
        id = in.readString();
        date = in.readString();
        // The class loader lets readParcelable find the HZUserInfo CREATOR for the class name
        // stored in the parcel; a null written by writeParcelable reads back as null.
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        photo_info = in.readParcelable(PhotoInfo.class.getClassLoader());
        counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        comments = in.createTypedArrayList(CommentInfo.CREATOR);
        comment_first = in.readParcelable(CommentInfo.class.getClassLoader());
        activity = in.readParcelable(InjoyActivity.class.getClassLoader());
        is_over = in.readInt();

        // readList appends into the list it is given, so a fresh list is made first.
        rows = new ArrayList<QuestionInfo>();
        in.readList(rows, QuestionInfo.class.getClassLoader());

        code2country = new ArrayList<CountryCode>();
        in.readList(code2country, CountryCode.class.getClassLoader());

        location = in.readInt();
        size = in.readInt();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        is_del = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        answer_info = in.readParcelable(AnswerInfo.class.getClassLoader());
        question_info = in.readParcelable(QuestionInfoBean.class.getClassLoader());
        question_id = in.readString();


        // index, banner and link come last here, as they do in writeToParcel; a new field must be
        // added at the same spot in both methods.
        index = in.readInt();
        banner = in.readString();
        link = in.readString();
    }

    /**
     * Although declared after the constructor, these fields are parceled, between isSelected and
     * question_id.
     */
    public AnswerInfo answer_info;
    public QuestionInfoBean question_info;

    public String question_id;
    public int index;

    @Override
    public String toString() {
        // Builds a debug string from the fields, calling each nested object's and list's own
        // toString.
        return "RowsInfo{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", user_info=" + user_info +
                ", photo_info=" + photo_info +
                ", counter=" + counter +
                ", comments=" + comments +
                ", comment_first=" + comment_first +
                ", activity=" + activity +
                ", is_over='" + is_over + '\'' +
                ", share_info=" + share_info +
                ", rows=" + rows +
                ", location=" + location +
                ", size=" + size +
                ", is_del=" + is_del +
                ", isSelected=" + isSelected +
                ", answer_info=" + answer_info +
                ", question_info=" + question_info +
                ", question_id='" + question_id + '\'' +
                ", index='" + index + '\'' +
                ", banner='" + banner + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. For example, is_over must come
        // after activity and before rows; otherwise the constructor would read the start of rows
        // as is_over.
        dest.writeString(id);
        dest.writeString(date);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(photo_info, flags);
        dest.writeParcelable(counter, flags);
        // writeTypedList writes the element count and then each CommentInfo without its class
        // name, which is why the reader must use CommentInfo.CREATOR.
        dest.writeTypedList(comments);
        dest.writeParcelable(comment_first, flags);
        dest.writeParcelable(activity, flags);
        dest.writeInt(is_over);
        // writeList tags each element with its value type, so readList can rebuild the elements
        // with QuestionInfo's class loader.
        dest.writeList(rows);
        dest.writeList(code2country);
        dest.writeInt(location);
        dest.writeInt(size);
        dest.writeByte(is_del ? (byte) 1 : (byte) 0);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(answer_info, flags);
        dest.writeParcelable(question_info, flags);
        dest.writeString(question_id);


        dest.writeInt(index);
        dest.writeString(banner);
        dest.writeString(link);

    }

    /**
     * The framework calls createFromParcel to rebuild a RowsInfo, and newArray to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<RowsInfo> CREATOR = new Parcelable.Creator<RowsInfo>() {
        @Override
        public RowsInfo createFromParcel(Parcel source) {
            return new RowsInfo(source);
        }

        @Override
        public RowsInfo[] newArray(int size) {
            return new RowsInfo[size];
        }
    };
}
