/*
 * Question answers: the answer detail comes from a FastJson-based service, while the comment list
 * for an object is fetched from a service built with createCapiClass. Arguments are forwarded
 * unchanged.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerListBean;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AnswerModel {
    public Observable<ApiModel<RowsInfo>> getAnswerDetil(String user_id, String q_id, String evaluate) {
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).getAnswerInfo(user_id, q_id, evaluate);
    }

    public Observable<ApiModel<AnswerListBean>> getCommentsList(String user_id, String obj_id, String last_id, String obj_type) {
        return RetrofitFactory.createCapiClass(Api.Questions.class).getCommentsList(user_id, obj_id, last_id, obj_type);
    }
}
