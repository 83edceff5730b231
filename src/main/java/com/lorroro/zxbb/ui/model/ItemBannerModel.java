/*
 * Fetches the banner rows for a given type from Api.TopicBanner, with no token attached.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ItemBannerModel {
    public Observable<ApiModel<Rows<ItemBannerInfo>>> getBanner(String type) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class)
                .getBanner(type);
    }
}
