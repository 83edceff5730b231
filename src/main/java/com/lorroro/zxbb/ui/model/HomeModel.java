/*
 * Gathers the home screen's network calls: new feed and message counts, collected activities, the
 * app logo, app and version info, today's photo, and raw image downloads. Most calls are built
 * with createFastJsonClass. getMsgCount uses createYapiClass, and both app info calls use
 * createFapiClass with Api.CheckVersion. Callers pass the token in, except for getSettledData,
 * which reads it from JApplication.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.CountInfo;
import com.lorroro.zxbb.ui.bean.DayPhotoInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import okhttp3.ResponseBody;

import rx.Observable;

public class HomeModel {

    /**
     * newest_id is sent with the token as the point from which new feed items are counted.
     */
    public Observable<ApiModel<CountInfo>> getNewFeedCount(String token, String newest_id) {
        return RetrofitFactory.createFastJsonClass(Api.HomePage.class)
                .getNewFeedCount(token, newest_id);
    }

    public Observable<ApiModel<CountInfo>> getMsgCount(String token) {
        return RetrofitFactory.createYapiClass(Api.HomePage.class)
                .getMsgCount(token);
    }

    public Observable<ApiModel<AllTagEntity.AllTagInfo>> getCollectionActivity(String token) {
        return RetrofitFactory.createFastJsonClass(Api.HomePage.class)
                .getCollectionActivity(token);
    }

    public Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> getAppLogo(String token) {
        return RetrofitFactory.createFastJsonClass(Api.HomePage.class)
                .getAppLogo(token);
    }

    public Observable<ApiModel<AppInfo>> getAppInfo(String token) {
        return RetrofitFactory.createFapiClass(Api.CheckVersion.class)
                .getAppInfo(token);
    }

    /**
     * Returns the raw ResponseBody rather than an ApiModel, so the caller has to read and close
     * the body itself.
     */
    public Observable<ResponseBody> downLoadPicByUrl(String url) {
        return RetrofitFactory.createFastJsonClass(Api.DownLoad1.class)
                .downLoadPicByUrl(url);
    }


    public Observable<ApiModel<DayPhotoInfo>> getTodayPhoto(String token) {
        return RetrofitFactory.createFastJsonClass(Api.HomePage.class).
                getTodayPhoto(token);
    }

    /**
     * Issues the same getAppInfo request as getAppInfo(token), but with the stored current user
     * token.
     */
    public Observable<ApiModel<AppInfo>> getSettledData() {
        return RetrofitFactory.createFapiClass(Api.CheckVersion.class)
                .getAppInfo(JApplication.getInstance().getCurrentUserToken());
    }
}
