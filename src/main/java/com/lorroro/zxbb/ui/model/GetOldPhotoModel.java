/*
 * Fetches pages of previously released photos from the Api.GetOldPhoto service in three forms:
 * scoped to an activity, for articles, and a blank form that sends no limit. Each method reads the
 * current user token from JApplication at call time and returns the service Observable unchanged.
 * The class holds no state.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class GetOldPhotoModel {
    /**
     * The arguments go out in the order token, limit, activity_id, page, uid. limit is an int,
     * while page is passed as a string.
     */
    public Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getActivityOldPhoto(int limit, String activity_id, String page, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.GetOldPhoto.class)
                .getActivityOldPhoto(JApplication.getInstance().getCurrentUserToken(),limit,activity_id,page, uid);
    }

    public Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getArticleOldPhoto(int limit, String page, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.GetOldPhoto.class)
                .getArticleOldPhoto(JApplication.getInstance().getCurrentUserToken(),limit,page, uid);
    }

    /**
     * This form sends no limit, only the token, page and uid.
     */
    public Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getBlankOldPhoto(String page, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.GetOldPhoto.class)
                .getBlankOldPhoto(JApplication.getInstance().getCurrentUserToken(),page, uid);
    }
}
