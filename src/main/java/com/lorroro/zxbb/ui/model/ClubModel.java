/*
 * Loads the guide list, the home sections and the fun activities from Api.TopicBanner, each with
 * the caller's hhz_token. Only LoadClub takes a page, and it passes the int straight through. The
 * class holds no state between calls.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ActivityList;
import com.lorroro.zxbb.ui.bean.GuideList;
import com.lorroro.zxbb.ui.bean.HomeInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class ClubModel {

    public Observable<ApiModel<GuideList>> LoadClub(String hhz_token, int page){
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getLiveGuide(hhz_token,page);
    }

    public Observable<ApiModel<List<HomeInfo>>> loadHome(String hhz_token){
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getHome(hhz_token);
    }

    public Observable<ApiModel<ActivityList>> loadFun(String hhz_token){
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getFunActivity(hhz_token);
    }

}
