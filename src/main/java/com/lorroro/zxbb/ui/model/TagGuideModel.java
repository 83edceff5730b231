/*
 * Wraps one search call: getArticleAssosiate passes the token and keyword unchanged to the
 * Api.newSearch interface from RetrofitFactory.createFastJsonClass and returns the Observable
 * without subscribing to it.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.ArticleTogetherList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class TagGuideModel {
    public Observable<ApiModel<ArticleTogetherList>> getArticleAssosiate(String token, String keyword) {
        return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getArticleAssosiate(token, keyword);
    }
}
