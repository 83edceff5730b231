/*
 * Fetches one page of topic search results from Api.SearchResult as rows of BannerQuestion, with
 * keyword, page, from and location passed through unchanged.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchTopicModel {


    public  Observable<ApiModel<Rows<BannerQuestion>>> getList(String keyword, int page, String from, String location) {
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getTopicResult(keyword, page, from, location);
    }
}
