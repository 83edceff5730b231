/*
 * Loads the default selection and the tag set for special-house articles, and searches those
 * articles page by page.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class SpecialHouseModel {

    /**
     * getArticleDefault and getArticleTag both use createFapiClass and return RowsInfo, while
     * getArticles uses createFastJsonClass.
     */
    public  Observable<ApiModel<RowsInfo>> getArticleDefault() {
        return RetrofitFactory.createFapiClass(Api.SpecialHouse.class).
                getArticleSelect();
    }

    public  Observable<ApiModel<RowsInfo>> getArticleTag() {
        return RetrofitFactory.createFapiClass(Api.SpecialHouse.class).
                getArticleTags();
    }

    /**
     * params is forwarded to searhArtic as a single string together with the page number.
     */
    public  Observable<ApiModel<Rows<BannerArticle>>> getArticles(int page, String params) {
        return RetrofitFactory.createFastJsonClass(Api.SpecialHouse.class).
                searhArtic(page, params);
    }


}
