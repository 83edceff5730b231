/*
 * Follows or unfollows a question thread by q_id. Both calls send the current user's token, read
 * from JApplication at call time, to Api.Questions.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AttentionTopicModel {
    public Observable<ApiModel<String>> attentTalk(String q_id) {
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).attentTalk(JApplication.getInstance().getCurrentUserToken(), q_id);
    }

    public Observable<ApiModel<String>> unattentTalk(String q_id) {
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).unattentTalk(JApplication.getInstance().getCurrentUserToken(), q_id);
    }
}
