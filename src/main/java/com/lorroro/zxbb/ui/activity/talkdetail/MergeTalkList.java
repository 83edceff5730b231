/*
 * Pairs a talk's head details with its answer list in one plain holder.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import com.lorroro.zxbb.entity.TalkAnswerListBean;
import com.lorroro.zxbb.entity.TalkDetails;

public class MergeTalkList {
    public TalkDetails  talkHead;
    public TalkAnswerListBean  talkAnswerList;

    public MergeTalkList() {
    }
}
