/*
 * Describes a page of messages: MessagesInfo holds the rows and an is_over flag, and each
 * MessageInfo carries one message's ids, texts and linked users. MessageInfo can also travel
 * through an Android Parcel, where writeToParcel and the Parcel constructor pair up field by
 * field.
 */
package com.lorroro.zxbb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageEntity extends BaseEntity {
	public MessagesInfo	data;
	
	public static class MessagesInfo {
		public List<MessageInfo>		rows;
		public int is_over;
		
		public static class MessageInfo implements Parcelable {
			public String	id;
			public String uid;
			public String type;
			public String addtime;
			public String showtime;
			public String obj_id;
			public String content;
			public String question_title;
			public String question_answer_count;
			public String question_id;
			public String a_id;
			
			public int is_new = 0;
			
			public String dest_uid;
			public HZUserInfo user;
			public HZUserInfo	dest_user;
			public String photo_id;
			public String blank_id;
			public String link;
			public String article_id;
			public String msg;
			public String pic_url;
			public String guide_id;
			public String cmtId;
			
			public MessageInfo() {}
			
			@Override
			public int describeContents() {
				return 0;
			}
			
			/**
			 * Writes eleven strings in a fixed order; the Parcel constructor must read the same
			 * count in the same order, because a Parcel stores values by position, not by name.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.id);
				dest.writeString(this.uid);
				dest.writeString(this.type);
				dest.writeString(this.addtime);
				dest.writeString(this.showtime);
				dest.writeString(this.obj_id);
				dest.writeString(this.content);
				dest.writeString(this.question_title);
				dest.writeString(this.question_answer_count);
				dest.writeString(this.question_id);
				dest.writeString(this.a_id);
			}
			
			/**
			 * Rebuilds a message from a Parcel produced by writeToParcel; adding a field means
			 * adding it at the same position in both methods.
			 */
			protected MessageInfo (Parcel in) {
				this.id = in.readString();
				this.uid = in.readString();
				this.type = in.readString();
				this.addtime = in.readString();
				this.showtime = in.readString();
				this.obj_id = in.readString();
				this.content = in.readString();
				this.question_title = in.readString();
				this.question_answer_count = in.readString();
				this.question_id = in.readString();
				this.a_id = in.readString();
			}
			
			/**
			 * Android finds this static field by name to recreate MessageInfo objects, so it must
			 * stay public static final and be named CREATOR.
			 */
			public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
				@Override
				public MessageInfo createFromParcel(Parcel source) {return new MessageInfo (source);}
				
				@Override
				public MessageInfo[] newArray(int size) {return new MessageInfo[size];}
			};
		}
	}
}
