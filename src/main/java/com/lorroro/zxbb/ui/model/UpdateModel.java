/*
 * Holds two network calls. getAppInfo reads version data through Api.CheckVersion built by
 * createFapiClass, and downLoadPicByUrl fetches a raw ResponseBody for any url through
 * Api.DownLoad1.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpdateModel {
    public Observable<ApiModel<AppInfo>> getAppInfo(String token) {
        return RetrofitFactory.createFapiClass(Api.CheckVersion.class).getAppInfo(token);
    }
    /**
     * The body is returned unparsed, so the subscriber must read it and close it.
     */
    public Observable<ResponseBody> downLoadPicByUrl(String url) {
        return RetrofitFactory
                .createFastJsonClass(Api.DownLoad1.class)
                .downLoadPicByUrl(url);
    }
}
