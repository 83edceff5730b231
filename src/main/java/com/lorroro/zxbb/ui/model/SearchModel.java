/*
 * Two search helpers: related tags for a keyword and s_type, and recommended search terms.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ApiModelList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchModel {


    /**
     * Built with createFapiClass on Api.Discover, unlike getRecommendSearch, and sent without a
     * token.
     */
    public Observable<ApiModel<AllTagEntity.AllTagInfo>> getRelaTags(String keyword, String s_type) {
        return RetrofitFactory.createFapiClass(Api.Discover.class).getRelaTags(keyword, s_type);
    }


    /**
     * Adds the current user token from JApplication at the moment the method is called.
     */
    public Observable<ApiModel<ApiModelList<String>>> getRecommendSearch() {
        return RetrofitFactory.createFastJsonClass(Api.Search.class)
                .getRecommendSearch(JApplication.getInstance().getCurrentUserToken());
    }

}
