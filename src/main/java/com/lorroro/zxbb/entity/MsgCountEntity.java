/*
 * Wraps one MsgCountInfo, holding account strings and an int n, as the data of a BaseEntity.
 */
package com.lorroro.zxbb.entity;

public class MsgCountEntity extends BaseEntity {
	public MsgCountInfo	data;
	
	public static class MsgCountInfo {
		public String phone;
		public String hhz_token;
		public String uid;
		public String expire;
		public String id;
		public int n;
	}
}
