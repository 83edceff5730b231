/*
 * Loads question listings, questions linked to given topics, and recommended tags from
 * Api.DiscoveryTopic. page is a String here and is passed through as is. getAssociateQuestions is
 * the only call made without hhz_token. It takes topic_ids as a single string plus a did value.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DiscoveryTopic;
import com.lorroro.zxbb.entity.RecommendDiscoveryTopic;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class DiscoveryTopicModel {
    public Observable<ApiModel<DiscoveryTopic>> getQuestionListing(String hhz_token, String order_by, String page) {
        return RetrofitFactory.createFastJsonClass(Api.DiscoveryTopic.class).getQuestionListing(hhz_token, order_by, page);
    }

    public Observable<ApiModel<DiscoveryTopic>> getAssociateQuestions(String order_by, String topic_ids, String page, String did) {
        return RetrofitFactory.createFastJsonClass(Api.DiscoveryTopic.class).getAssociateQuestions(order_by, topic_ids, page, did);
    }

    public Observable<ApiModel<RecommendDiscoveryTopic>> getRecommendTags(String hhz_token) {
        return RetrofitFactory.createFastJsonClass(Api.DiscoveryTopic.class).getRecommendTags(hhz_token);
    }


}
