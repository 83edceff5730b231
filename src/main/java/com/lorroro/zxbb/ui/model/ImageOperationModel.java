/*
 * Sends like and unlike actions for a photo through Api.Behaveior.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ImageOperationModel {
    /**
     * Fixes the second argument to "1" and the fourth to an empty string, so only the token, photo
     * id, act_from and act_params vary. photoDisLike keeps the same layout for disLikeObj.
     */
    public Observable<ApiModel<String>> photoLike(String token, String photo_id,String act_from,String act_params) {
        return RetrofitFactory.createFastJsonClass(Api.Behaveior.class).likeObj(token, "1", photo_id,"",act_from,act_params);
    }

    public Observable<ApiModel<String>> photoDisLike(String token, String photo_id,String act_from,String act_params) {
        return RetrofitFactory.createFastJsonClass(Api.Behaveior.class).disLikeObj(token, "1", photo_id,"",act_from,act_params);
    }
}
