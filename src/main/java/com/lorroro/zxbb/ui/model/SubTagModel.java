/*
 * Loads the subscribed feed tags for a token and sends a subscription update, both through
 * Api.Subscribe.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SubTagModel {


    public Observable<ApiModel<FeedSubTagList>> getFeedList(String token) {
        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class)
                .subFeedTags(token);
    }

    /**
     * Returns a raw ApiModel, so callers get no typed payload; the list string goes out as given.
     */
    public Observable<ApiModel> subscribe(String token, String list) {

        return RetrofitFactory.createFastJsonClass(Api.Subscribe.class)
                .subscribeibeTag(token, list);
    }

}
