/*
 * Groups three photo calls on the top-level Api interface: the photo link request, deleting a
 * photo and loading a photo's details. Each one forwards the caller's token.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.GuideListEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ImageDetailModel {
    public Observable<ApiModel<GuideListEntity.GuidesInfo>> requestPhotoLink(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.class).requestPhotoLink(token, uid);
    }

    /**
     * Maps onto the service's DeletePicture method with the same token and photo id.
     */
    public Observable<ApiModel<String>> delPhoto(String token, String photo_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).DeletePicture(token, photo_id);
    }

    public Observable<ApiModel<RowsInfo>> getPhotoDetail(String token, String photo_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).getPhotoDetail(token, photo_id);
    }

}
