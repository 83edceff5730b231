/*
 * Makes the single network request that checks a search keyword, and returns the API's observable
 * for the view model to subscribe to.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class TagSearchModel {
    public Observable<ApiModel<checkData>> getTagSearchResult(String keyword) {
        return RetrofitFactory.createFapiClass(Api.newSearch.class).checkTagNew(keyword);
    }
}
