/*
 * Wraps the Api.TopicBanner service to load paged guide lists and a list of recommendation
 * strings. Each call returns the service Observable as it comes.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class GuideModel {

    public Observable<ApiModel<Rows<BannerGuide>>> getGuideList(String keyword, int page, String index) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class)
                .getGuideList(keyword, page, index);
    }

    /**
     * Differs from getGuideList only in sending from as the third argument instead of index.
     */
    public Observable<ApiModel<Rows<BannerGuide>>> getAssociateGuideList(String keyword, int page, String from) {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class)
                .getAssociateGuideList(keyword, page, from);
    }

    /**
     * Calls getTagList, so the result is a Rows of plain strings rather than of guides.
     */
    public Observable<ApiModel<Rows<String>>> getRecommend() {
        return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class)
                .getTagList();
    }
}
