/*
 * Wraps one MsgNoticeInfo holding four notice values, stored as strings, and a user id.
 */
package com.lorroro.zxbb.entity;

public class MsgNoticeEntity extends BaseEntity {
	public MsgNoticeInfo    data;
	
	public class MsgNoticeInfo {
		public String becommented_notice;
		public String beliked_notice;
		public String befollowed_notice;
		public String befavorited_notice;
		public String uid;
	}
}
