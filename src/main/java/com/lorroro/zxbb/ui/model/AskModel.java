/*
 * Fetches the related questions for a tag label from Api.newSearch with a per-call FastJson-based
 * service.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AskModel {
    public Observable<ApiModel<AskList>> getAskList(String user_id, String label) {
        return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getAskList(user_id, label);
    }
}
