/*
 * Loads a user's answer list through Api.MyQuestionAndAnser in two forms. One form is keyed by
 * token, uid and start_id. The other takes uid, searchType and page and sends no token.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserAnswerList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class UserAnswerModel {
    public Observable<ApiModel<UserAnswerList>> getUserAnswer(String token, String uid, String start_id) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserAnswer(token, uid, start_id);
    }

    /**
     * Overload for the first request, which passes "0" as start_id.
     */
    public Observable<ApiModel<UserAnswerList>> getUserAnswer(String token, String uid) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserAnswer(token, uid, "0");
    }

    public Observable<ApiModel<UserAnswerList>> getUserAnswerHotOrTime(String uid, String searchType, String page) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserAnswerHotOrTime(uid, searchType, page);
    }

    /**
     * Token-less overload that passes "0" as page. It behaves exactly like calling the
     * three-argument form with "0".
     */
    public Observable<ApiModel<UserAnswerList>> getUserAnswerHotOrTime(String uid, String searchType) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserAnswerHotOrTime(uid, searchType, "0");
    }
}
