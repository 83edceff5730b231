/*
 * Requests SearchTypeInfo for a keyword from the Api.newSearch service and returns the Observable
 * for the caller to subscribe to.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SearchTypeInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchTypeModel {


    public  Observable<ApiModel<SearchTypeInfo>> getSearchTypeInfo(String keyword) {
        return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getSearchTypeInfo(keyword);
    }
}
