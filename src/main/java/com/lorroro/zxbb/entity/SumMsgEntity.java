/*
 * Mirrors the nested payload shape: MsgCountBean holds one int per message category under
 * msg_counter.
 */
package com.lorroro.zxbb.entity;

public class SumMsgEntity {
    /**
     * last_msg_type : 1  是否存在消息
     * msg_counter : {"about_me":20,"follow_msg":20,"sys_msg":20} // 关注/系统消息 关于我 未读数量
     */
    public int last_msg_type;
    public MsgCountBean msg_counter;

    public static class MsgCountBean {
        public int about_me;
        public int follow_msg;
        public int sys_msg;
    }
}
