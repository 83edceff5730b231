/*
 * Holds one response of answer rows, each with its time, ids, text, a PhotoDeedInfo counter and
 * the answering user's info.
 */
package com.lorroro.zxbb.ui.activity.message;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PhotoDeedInfo;

import java.util.List;

public class MsgNumData {
    /**
     * MsgNumFragment appends these rows as they are to its displayed list.
     */
    public List<MsgNumBean> rows;

    public static class MsgNumBean {
        public String addtime;
        public String answer_id;
        public String content;
        public PhotoDeedInfo counter;
        public String q_id;
        public String uid;
        public HZUserInfo user;//答案用户信息

    }

}
