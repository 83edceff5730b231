/*
 * Fetches questions for the given uid, passing the caller's token and start_id unchanged to
 * Api.Questions through RetrofitFactory.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class QuestionModel {


    public  Observable<ApiModel<RowsInfo>> getQuestions(String token, String uid, String start_id) {
        return RetrofitFactory.createFastJsonClass(Api.Questions.class).getQuestions(token, uid, start_id);
    }
}
