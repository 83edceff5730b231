/*
 * Four actions on another user through Api.UserOperation: followUser, unFollowUser, pullUserBlack
 * and cancleUserBlack. Each returns an ApiModel of String.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class UserOperationModel {
    /**
     * followPhotoUser forwards to the interface's followUser. It is the only action that also
     * passes actFrom and actParams, while the other three send just token and uid.
     */
    public Observable<ApiModel<String>> followPhotoUser(String token, String uid, String actFrom, String actParams) {
        return RetrofitFactory.createFastJsonClass(Api.UserOperation.class).followUser(token, uid, actFrom, actParams);
    }

    public Observable<ApiModel<String>> unFollowPhotoUser(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserOperation.class).unFollowUser(token, uid);
    }

    public Observable<ApiModel<String>> pullUserBlack(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserOperation.class).pullUserBlack(token, uid);
    }
    public Observable<ApiModel<String>> cancleUserBlack(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserOperation.class).cancleUserBlack(token, uid);
    }
}
