/*
 * One question item: the counter, the user and a nested question with title, addtime and nick. The
 * nested type takes precedence over same-named package classes.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PhotoDeedInfo;

public class FeedQuestionInfo {
    public PhotoDeedInfo counter;
    public HZUserInfo user_info;
    public QuestionInfoBean question_info;

    public static class QuestionInfoBean {
        public String title;
        public String addtime;
        public String nick;
    }
}
