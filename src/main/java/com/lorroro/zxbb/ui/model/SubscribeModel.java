/*
 * Loads the full tag list for a token and sends a subscription update through Api.Subscribe.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedTagList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SubscribeModel {


    public Observable<ApiModel<FeedTagList>> getFeedList(String token) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class)
                .getTagList(token);
    }

    /**
     * Calls the same subscribeibeTag endpoint as SubTagModel.subscribe and returns a raw ApiModel,
     * with the list string forwarded unchanged.
     */
    public Observable<ApiModel> subscribe(String token, String list) {

        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class)
                .subscribeibeTag(token, list);
    }

}
