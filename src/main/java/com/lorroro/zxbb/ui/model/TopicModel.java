/*
 * Fetches the topic banner as an ApiModel holding a List of TopicInfo through Api.TopicBanner,
 * using the caller's token, and leaves subscription to the caller.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.TopicInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class TopicModel {
    public Observable<ApiModel<List<TopicInfo>>> getTopicBanner(String token) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getTopicBanner(token);
    }
}
