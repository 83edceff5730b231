/*
 * A page of follow notifications. Each one has a type, an acting user, an optional target user and
 * time fields. For photos, articles, guides and blanks it has a single-item field and a list
 * field, all of the shared FollowPhotoInfo shape, plus question and ideabook ids.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class FollowMessageEntity extends BaseEntity {

    public FollowMessagesInfo data;

    /**
     * A static nested class holding the rows and the is_over paging flag.
     */
    public static class FollowMessagesInfo {
        public List<FollowMessageInfo> rows;
        public int is_over;

        /**
         * An inner class, so each instance belongs to an enclosing FollowMessagesInfo. Photo,
         * article, guide and blank each come as one item and as a list.
         */
        public class FollowMessageInfo {
            public String type;
            public HZUserInfo user;
            public List<HZUserInfo> user_list;
            public FollowPhotoInfo photo;
            public List<FollowPhotoInfo> photo_list;
            public FollowPhotoInfo article;
            public List<FollowPhotoInfo> article_list;
            public FollowPhotoInfo guide;
            public List<FollowPhotoInfo> guide_list;
            public FollowPhotoInfo blank;
            public List<FollowPhotoInfo> blank_list;

            public String addtime;
            public HZUserInfo dest_user;
            /**
             * A long, while the other ids here are strings.
             */
            public long ideabook_id;
            public String ideabook_name;
            public String question_id;//":"2514",
            public String question_title;//":"坐便器免打孔安装,需要注意些什么？",
            public String a_id;//":"8278"
            /**
             * A time string already formatted for display, as the sample shows, beside the raw
             * addtime.
             */
            public String showtime;//": "02月12日17:30";
            public String is_new;//": 1

            /**
             * One shape shared by photos, articles, guides and blanks. It has an id field for each
             * kind, plus title, thumbnail and owner.
             */
            public class FollowPhotoInfo {
                public String photo_id;//": "1747742163",
                public String blank_id;
                public String article_id;
                public String guide_id;
                public String title;//": "粉紫色的小屋",
                public String thumb_pic_url;
                public HZUserInfo user;
            }
        }
    }
}
