/*
 * Groups several user-manager calls. Profile info and the draft count go through Api.UserManager
 * built with createFastJsonClass. getUserDot uses the same interface built with createYapiClass.
 * The class also repeats the version check and raw download calls that UpdateModel makes.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserManagerModel {
    public Observable<ApiModel<UserManagerInfo>> getUserManagerInfo(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserManager.class).getUserManagerInfo(token, uid);
    }

    /**
     * The draft count payload is typed as Integer inside ApiModel.
     */
    public Observable<ApiModel<Integer>> getDraftNum(String token) {
        return RetrofitFactory.createFastJsonClass(Api.UserManager.class).getDraftNum(token);
    }

    public Observable<ApiModel<AppInfo>> getAppInfo(String token) {
        return RetrofitFactory.createFapiClass(Api.CheckVersion.class).getAppInfo(token);
    }
    /**
     * This is the same request as UpdateModel.downLoadPicByUrl, and the subscriber must read and
     * close the ResponseBody.
     */
    public Observable<ResponseBody> downLoadPicByUrl(String url) {
        return RetrofitFactory
                .createFastJsonClass(Api.DownLoad1.class)
                .downLoadPicByUrl(url);
    }

    /**
     * getUserDot is the only call in this class that builds Api.UserManager with createYapiClass.
     * It sends just the feedback int, with no token.
     */
    public Observable<ApiModel<PersonalDotBean>> getUserDot(int feedback) {
        return RetrofitFactory.createYapiClass(Api.UserManager.class).getUserDot(feedback);
    }
}
