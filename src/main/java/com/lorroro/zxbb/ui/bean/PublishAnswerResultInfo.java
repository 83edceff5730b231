/*
 * Pairs an answer id with the ShareInfoChangeable data used for sharing it.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.ShareInfoChangeable;

public class PublishAnswerResultInfo {
    public String answer_id;
    public ShareInfoChangeable share_info;

}
