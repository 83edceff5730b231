/*
 * One answer item: the answer, its question, the counter and the user. The nested QuestionInfoBean
 * is used for question_info, because a member class takes precedence over any other class of the
 * same name in the package.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PhotoDeedInfo;

public class FeedAnswerInfo {
    /**
     * Filled from the answer_info object shown in the sample below.
     */
    public AnswerInfoBean answer_info;
    public QuestionInfoBean question_info;
    public PhotoDeedInfo counter;
    public HZUserInfo user_info;
    /**
     * answer_info : {"addtime":"2017-08-29 20:49:22","answer_id":"142484915756300120","content":"萨达飒飒撒撒打算大","be_reply_nick":"fxxxx","pic_url":"","photo_num":0}
     * question_info : {"question_id":"142484915756300119"}
     * user_info : {}
     */

    public static class AnswerInfoBean {
        /**
         * addtime : 2017-08-29 20:49:22
         * answer_id : 142484915756300120
         * content : 萨达飒飒撒撒打算大
         * be_reply_nick : fxxxx
         * pic_url :
         * photo_num : 0
         */

        public String addtime;
        public String answer_id;
        public String content;
        public String be_reply_nick;
        public String pic_url;
        public int photo_num;
    }

    /**
     * Holds only an id and a title. It is a separate type from any other QuestionInfoBean in this
     * package.
     */
    public static class QuestionInfoBean {
        /**
         * question_id : 142484915756300119
         */

        public String question_id;
        public String title;
    }
}
