/*
 * Loads the tags used to filter shared articles, and a page of shared articles matching those
 * filters.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.ShareTagsList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ShareModel {
    /**
     * Uses createFapiClass on the top-level Api interface, while getShareList uses
     * createFastJsonClass.
     */
    public Observable<ApiModel<ShareTagsList>> getTagList() {
        return RetrofitFactory.createFapiClass(Api.class).getShareTag();
    }

    /**
     * All eight filters and the page pass straight through as given, and any empty or null filter
     * is left to the service.
     */
    public Observable<ApiModel<Rows<BannerArticle>>> getShareList(String province, String size_min, String size_max, String room, int page, String is_example, String is_designer, String is_exemplar) {
        return RetrofitFactory.createFastJsonClass(Api.class)
                .getShareByTags(province, size_min, size_max, room, page, is_example, is_designer, is_exemplar);

    }
}
