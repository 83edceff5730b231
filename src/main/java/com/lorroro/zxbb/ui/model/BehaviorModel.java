/*
 * Wraps the like, dislike, favourite, unfavourite and delete calls of Api.Behaveior so that each
 * user action becomes an rx Observable of ApiModel<String>. No method keeps any state, and each
 * one asks RetrofitFactory for the service when it is called, so callers may use the methods in
 * any order. The first five methods go through createFastJsonClass and take hhz_token from the
 * caller. The two photo methods go through createYapiClass and send only photo_id.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class BehaviorModel {

    /**
     * The arguments go to likeObj in the order given. parent_id, act_from and act_params get no
     * null or empty check here. The favourite pair below has no parent_id at all.
     */
    public Observable<ApiModel<String>> likeObj(String hhz_token,String obj_type,String obj_id,String parent_id,String act_from,String act_params ){
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .likeObj(hhz_token, obj_type, obj_id, parent_id, act_from, act_params);
    }

    public Observable<ApiModel<String>> disLike(String hhz_token, String obj_type,
                                                String obj_id, String parent_id, String act_from, String act_params) {
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .disLikeObj(hhz_token, obj_type, obj_id, parent_id,  act_from, act_params);
    }

    public Observable<ApiModel<String>> favourite(String hhz_token, String obj_type,
                                                String obj_id, String act_from, String act_params) {
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .favoriteObj(hhz_token, obj_type, obj_id,  act_from, act_params);
    }

    public Observable<ApiModel<String>> disFavourite(String hhz_token, String obj_type,
                                                String obj_id, String act_from, String act_params) {
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .disFavoriteObj(hhz_token, obj_type, obj_id,  act_from, act_params);
    }

    /**
     * photo_id and the token are passed to the service's deleteAnswer method. Nothing else is
     * added.
     */
    public Observable<ApiModel<String>> delete(String hhz_token, String photo_id) {
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .deleteAnswer(hhz_token, photo_id);
    }

    /**
     * Unlike the createFastJsonClass methods above, no token is passed here. The request relies
     * only on how the createYapiClass service is set up.
     */
    public Observable<ApiModel<String>> likePhoto(String photo_id) {
        return RetrofitFactory
                .createYapiClass(Api.Behaveior.class)
                .likePhoto(photo_id);
    }

    public Observable<ApiModel<String>> disLikePhoto(String photo_id) {
        return RetrofitFactory
                .createYapiClass(Api.Behaveior.class)
                .disLikePhoto(photo_id);
    }

}
