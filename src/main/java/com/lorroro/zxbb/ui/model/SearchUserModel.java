/*
 * Fetches one page of user search results from Api.SearchResult as rows of HZUserInfo. Arguments
 * go in the order keyword, page, user_type, from, matching the service call.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SearchUserModel {


    public  Observable<ApiModel<Rows<HZUserInfo>>> getList(String keyword, int page, String user_type, String from) {
        return RetrofitFactory.createFastJsonClass(Api.SearchResult.class).getUserResult(keyword, page, user_type, from);
    }
}
