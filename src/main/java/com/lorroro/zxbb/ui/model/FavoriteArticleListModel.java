/*
 * Loads a user's favourite list and removes a favourite. The list goes through the Api interface
 * itself, starts from startid and returns DiscoveryAndBannerInfo. Removal goes through
 * Api.IdeaBook's unCollectPhotoDead with obj_type and obj_id.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class FavoriteArticleListModel {
    public Observable<ApiModel<DiscoveryAndBannerInfo>> getFavoriteList(String hhz_token, String uid, String startid) {
        return RetrofitFactory.createFastJsonClass(Api.class).getFavoriteList(hhz_token, uid, startid);
    }

    public Observable<ApiModel<String>> DeleteFavorit(String hhz_token, String obj_type, String obj_id) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).unCollectPhotoDead(hhz_token, obj_type, obj_id);

    }
}
