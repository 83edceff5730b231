/*
 * Carries a list of merged message summaries, each with time, text, type and a String count.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class MsgMergeEntity extends BaseEntity {
	public List<MsgMergeInfo>	data;
	
	public static class MsgMergeInfo {
		public String addtime;
		public String message;
		public String num;
		public String type;
	}
}
