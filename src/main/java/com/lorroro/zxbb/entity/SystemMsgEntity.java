/*
 * Holds one page of system messages: an is_over flag and a list of entries, each with sender info,
 * text, image, link, send time and an is_new flag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class SystemMsgEntity {

    public int is_over;
    public List<MsgListBean> msg_list;

    public static class MsgListBean {
        public String msg_code;
        public String detail;
        public HZUserInfo send_user_info;
        public String id;
        public String img;
        public String link;
        public String title;
        public String send_time;
        public String float_text;
        public int is_new;
    }
}
