package com.lorroro.zxbb.ui.activity.message;

import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.entity.MsgMergeEntity;

import java.util.List;

/**
 * Carries a list of merged message headers and one follow-message body as public fields, with no
 * behaviour.
 */
public class MergeMsgList {

    public List<MsgMergeEntity.MsgMergeInfo> mergeMsgHead;
    public FollowMessageEntity.FollowMessagesInfo mergeMsgBody;
}
