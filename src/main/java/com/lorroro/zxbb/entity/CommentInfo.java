/*
 * Holds one comment with its author, the user it replies to, its like state and an optional nested
 * reply, and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types. A field added
 * to one of them must be added at the same spot in the other. Nested HZUserInfo and CommentInfo
 * values go through writeParcelable, so a chain of replay_info entries is written recursively.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo implements Parcelable {

    public String id;
    public String type;
    public String user_type;
    public String uid;
    public String content;
    public String addtime;

    /**
     * Starts as an empty HZUserInfo, so a comment built with the no-arg constructor can be read
     * without a null check. A copy rebuilt from a Parcel holds whatever was written, which is null
     * if null was written.
     */
    public HZUserInfo user = new HZUserInfo();
    public HZUserInfo to_user;

    public String to_uid;
    public String user_nick;
    public String avatar;
    public String sub_user_nick;

    public String like_num;
    public int is_like;

    /**
     * Defaults to -1, which marks no position set; the value is carried through the parcel.
     */
    public int position=-1;

    public CommentInfo replay_info;
    /**
     * Defaults to true and is carried through the parcel as one byte.
     */
    public boolean hasMore=true;

    public CommentInfo() {
    }

    @Override
    public String toString() {
        // Leaves out user_type, like_num, is_like, position and replay_info.
        return "CommentInfo{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", content='" + content + '\'' +
                ", addtime='" + addtime + '\'' +
                ", user=" + user +
                ", to_user=" + to_user +
                ", to_uid='" + to_uid + '\'' +
                ", user_nick='" + user_nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sub_user_nick='" + sub_user_nick + '\'' +
                ", hasMore=" + hasMore +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout: the constructor below reads these same fields one for
        // one in this order.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.user_type);
        dest.writeString(this.uid);
        dest.writeString(this.content);
        dest.writeString(this.addtime);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.to_user, flags);
        dest.writeString(this.to_uid);
        dest.writeString(this.user_nick);
        dest.writeString(this.avatar);
        dest.writeString(this.sub_user_nick);
        dest.writeString(this.like_num);
        dest.writeInt(this.is_like);
        dest.writeInt(this.position);
        dest.writeParcelable(this.replay_info, flags);
        // Stored as a byte, 1 for true and 0 for false; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    }

    protected CommentInfo(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.user_type = in.readString();
        this.uid = in.readString();
        this.content = in.readString();
        this.addtime = in.readString();
        this.user = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.to_user = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.to_uid = in.readString();
        this.user_nick = in.readString();
        this.avatar = in.readString();
        this.sub_user_nick = in.readString();
        this.like_num = in.readString();
        this.is_like = in.readInt();
        this.position = in.readInt();
        // Reads a nested CommentInfo with this class's own loader; it is null when null was
        // written for replay_info.
        this.replay_info = in.readParcelable(CommentInfo.class.getClassLoader());
        this.hasMore = in.readByte() != 0;
    }

    /**
     * Android looks this static field up by name to rebuild instances. It delegates each instance
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
