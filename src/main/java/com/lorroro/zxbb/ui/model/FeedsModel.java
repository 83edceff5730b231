/*
 * Loads a page of the feed from Api.Feeds, using both a lastid and an int page with the caller's
 * token. It can also ask whether the user is subscribed. That check goes through createYapiClass
 * and takes no token argument.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.ui.bean.FeedsListInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class FeedsModel {
    public Observable<ApiModel<FeedsListInfo>> getFeedsList(String hhz_token, String lastid, int page) {
        return RetrofitFactory.createFastJsonClass(Api.Feeds.class).getFeedsList(hhz_token, lastid, page);
    }

    public Observable<ApiModel<SubscribeInfo>> reqIsSubscribed(){
        return RetrofitFactory.createYapiClass(Api.Feeds.class).getIsSubscribed();
    }
}
