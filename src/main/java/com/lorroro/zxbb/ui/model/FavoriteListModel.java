/*
 * Loads a user's favourites of one obj_type from Api.MyQuestionAndAnser. The caller can give a
 * start_id or use the overload below.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.FavoriteList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class FavoriteListModel {

    public Observable<ApiModel<FavoriteList>> getFavoriteList(String hhz_token, String uid, String obj_type, String start_id) {
        return RetrofitFactory.createFastJsonClass(Api.MyQuestionAndAnser.class).getFavoriteList(hhz_token, uid, obj_type, start_id);
    }

    /**
     * This overload passes "0" as start_id to the same service call, so callers without a start_id
     * always get the listing from that value.
     */
    public Observable<ApiModel<FavoriteList>> getFavoriteList(String hhz_token, String uid, String obj_type) {
        return RetrofitFactory.createFastJsonClass(Api.MyQuestionAndAnser.class).getFavoriteList(hhz_token, uid, obj_type,"0");
    }
}
