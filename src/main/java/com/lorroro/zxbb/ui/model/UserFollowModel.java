/*
 * Fetches a user's follow list through Api.MyQuestionAndAnser, the same interface that
 * UserAnswerModel uses. The result is a UserFollowList wrapped in ApiModel.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserFollowList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class UserFollowModel {
    public Observable<ApiModel<UserFollowList>> getUserFollow(String token, String uid, String start_id) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserFollow(token, uid, start_id);
    }

    /**
     * Two-argument overload that passes "0" as start_id.
     */
    public Observable<ApiModel<UserFollowList>> getUserFollow(String token, String uid) {
        return RetrofitFactory
                .createFastJsonClass(Api.MyQuestionAndAnser.class)
                .getUserFollow(token, uid, "0");
    }
}
