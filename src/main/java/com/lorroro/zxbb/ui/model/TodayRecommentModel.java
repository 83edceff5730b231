/*
 * Requests the recommended photos for one date from Api.TodayRecommend.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class TodayRecommentModel {

    /**
     * The caller supplies only the date. The token is read from JApplication when this method is
     * called, not when the Observable is later subscribed.
     */
    public Observable<ApiModel<RecommendEntity.RecommendInfo>> getRecommendPhoto(String date){
        return RetrofitFactory
                .createFastJsonClass(Api.TodayRecommend.class)
                .getRecommendPhoto(JApplication.getInstance().getCurrentUserToken(),
                        date);
    }

}
