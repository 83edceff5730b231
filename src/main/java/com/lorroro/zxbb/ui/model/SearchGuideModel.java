/*
 * Fetches one page of guide search results for a keyword from Api.SearchResult. It passes page,
 * from and search_tag through unchanged and returns rows of SearchArticleTogether.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchGuideModel {


    public  Observable<ApiModel<Rows<SearchArticleTogether>>> getList(String keyword, int page, String from, String search_tag) {
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getGuideResult(keyword, page, from, search_tag);
    }
}
