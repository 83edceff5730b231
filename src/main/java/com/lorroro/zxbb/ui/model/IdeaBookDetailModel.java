/*
 * Loads an idea book's details and its photos from Api.IdeaBook. It also removes collected photos,
 * either from a given idea book or by object type and id. Every call takes its token from the
 * caller.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class IdeaBookDetailModel {

    /**
     * ideabook_id is a long here, while photo ids and start_id stay strings.
     */
    public Observable<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoById(String token, long ideabook_id) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .getIdeaBookInfoById(token,
                        ideabook_id);
    }

    public Observable<ApiModel<InjoyActivityInfo>> getPhotoListByIdeaBookId(String token, long ideabook_id, String start_id) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .getPhotoListByIdeaBookId(token,
                        ideabook_id, start_id);
    }

    /**
     * Always sends the literal 1 as the last argument; callers cannot choose another value.
     */
    public Observable<ApiModel<String>> unCollectPhotoInIdeaBook(String token, long ideabook_id, String photo_id) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .unCollectPhotoInIdeaBook(token,
                        ideabook_id, photo_id, 1);
    }

    /**
     * Identifies the item by obj_type and obj_id instead of by an idea book id.
     */
    public Observable<ApiModel<String>> unCollectPhotoDead(String token, String obj_type, String obj_id) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .unCollectPhotoDead(token,
                        obj_type, obj_id);
    }
}
