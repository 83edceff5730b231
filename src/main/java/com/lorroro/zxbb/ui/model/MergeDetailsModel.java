/*
 * Covers the message screens on Api.Message: sub-message lists, message details, the head and body
 * of the message list, system messages, the message sum, and a user's hot content and dynamic
 * feed. The head list is built with createFapiClass, the system message and sum calls with
 * createYapiClass, and the rest with createFastJsonClass. getMsgSubList and getMessageDetailsList
 * take a token, getMsgSum takes hhz_token, and the others take only a uid.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.entity.MsgMergeEntity;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.SumMsgEntity;
import com.lorroro.zxbb.entity.SystemMsgEntity;
import com.lorroro.zxbb.ui.activity.message.MsgNumData;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class MergeDetailsModel {

    /**
     * addtime and num arrive as strings and are passed through with q_id without any parsing.
     */
    public Observable<ApiModel<MsgNumData>> getMsgSubList(String token, String q_id,String addtime, String num) {
        return RetrofitFactory.createFastJsonClass(Api.Message.class)
                .getMsgSubList(token, q_id,addtime, num);
    }
    public Observable<ApiModel<MessageEntity.MessagesInfo>> getMessageDetailsList(String token, String start_id,String type) {
        return RetrofitFactory.createFastJsonClass(Api.Message.class)
                .getMessageDetailsList(token, start_id,type);
    }

    /**
     * The payload is a List directly, not wrapped in a rows object.
     */
    public Observable<ApiModel<List<MsgMergeEntity.MsgMergeInfo>>> getMsgListHead(String uid) {
        return RetrofitFactory.createFapiClass(Api.Message.class)
                .getMsgListHead(uid);
    }

    public Observable<ApiModel<FollowMessageEntity.FollowMessagesInfo>> getMsgListBody(String uid) {
        return RetrofitFactory.createFastJsonClass(Api.Message.class)
                .getMsgListBody(uid);
    }

    public Observable<ApiModel<SystemMsgEntity>> getSystemMsg(String uid) {
        return RetrofitFactory.createYapiClass(Api.Message.class)
                .getSystemMsg(uid);
    }

    public Observable<ApiModel<SumMsgEntity>> getMsgSum(String hhz_token) {
        return RetrofitFactory.createYapiClass(Api.Message.class)
                .getMsgSum(hhz_token);
    }

    public Observable<ApiModel<PersonHotContentEntity>> getHotContent(String uid) {
        return RetrofitFactory.createFastJsonClass(Api.Message.class)
                .getHotContent(uid);
    }

    /**
     * Returns the same entity type as getHotContent, but also sends start_id.
     */
    public Observable<ApiModel<PersonHotContentEntity>> getUserDynamic(String uid,String start_id){
        return RetrofitFactory.createFastJsonClass(Api.Message.class)
                .getUserDynamic(uid,start_id);
    }
}
