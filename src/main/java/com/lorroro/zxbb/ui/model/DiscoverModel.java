/*
 * Fetches the discovery banner and the discovery content from Api.Discover with the caller's
 * token. getDiscoveryInfo also forwards an int time unchanged. The class holds no state, so either
 * call may come first.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.BannerFindEntity;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class DiscoverModel  {


    public Observable<ApiModel<BannerFindEntity.BannerFindInfo>> getBanner(String hhz_token) {
        return RetrofitFactory.createFastJsonClass(Api.Discover.class).getBanner(hhz_token);
    }

    public Observable<ApiModel<DiscoveryAndBannerInfo>> getDiscoveryInfo(String hhz_token,int time){
        return RetrofitFactory.createFastJsonClass(Api.Discover.class).getDiscoveryInfo(hhz_token,time);
    }
}
