/*
 * Loads pages of a user's pictures from the top-level Api interface, either by token or by a
 * search type.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.PictureList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class PhotoListModel {

    public Observable<ApiModel<PictureList>> getPicList(String uid, String token, String page) {
        return RetrofitFactory.createFastJsonClass(Api.class)
                .getPictureList(uid, token, page);
    }

    /**
     * Sends searchType in the slot where getPicList sends a token, so this call carries no token.
     */
    public Observable<ApiModel<PictureList>> getPicListHotOrTime(String uid, String searchType, String page) {
        return RetrofitFactory.createFastJsonClass(Api.class)
                .getPictureListHotOrTime(uid, searchType, page);
    }
}
