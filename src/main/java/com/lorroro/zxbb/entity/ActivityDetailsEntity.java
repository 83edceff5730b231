/*
 * Holds an activity-detail response. data bundles the author, share info, a counter and two
 * ActivityInfo blocks, one for the activity and one for the blank. Nearly every ActivityInfo field
 * is a String, including the times and the status; only is_favorited is an int.
 */
package com.lorroro.zxbb.entity;

public class ActivityDetailsEntity extends BaseEntity {

    public ActivityDetailsInfo data;

    public static class ActivityDetailsInfo {
        public HZUserInfo user_info;
        public ShareInfoChangeable share_info;
        public PhotoDeedInfo counter;
        public ActivityInfo activity_info;
        public ActivityInfo blank_info;

        /**
         * ActivityInfo is an inner, non-static class, so each instance is tied to an enclosing
         * ActivityDetailsInfo.
         */
        public class ActivityInfo {

            public String activity_id;
            public String uid;
            public String end_time;
            public String cron_date;
            public String publish_time;
            public String html_content;
            public String admin_tag;
            public String user_tag;
            public String edittime;
            public String bid;
            public String content;
            public String status;
            public String start_time;
            public String add_ip;
            public String addtime;
            public String is_origin;
            public String title;
            public String cover_pic_id;
            public String cover_pic_url;
            public String associate_tag;
            public String share_url;
            public int is_favorited;
        }
    }
}
