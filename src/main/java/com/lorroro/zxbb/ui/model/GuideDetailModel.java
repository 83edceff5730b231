/*
 * Asks the Api.GuideDetail service whether a guide is marked as a favorite. Only the guide id is
 * sent; unlike sibling models, no token is added here.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IsFavoriteInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class GuideDetailModel {

    public Observable<ApiModel<IsFavoriteInfo>> isGuideFavorite(String guideId) {
        return RetrofitFactory.createFastJsonClass(Api.GuideDetail.class)
                .isGuideFavorite(guideId);
    }
}
