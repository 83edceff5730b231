/*
 * Requests a DebugInfo for the given uid from Api.Debug through the createFapiClass service. Only
 * the uid is sent, with no token.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.DebugInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class DebugInfoModel {
    public Observable<ApiModel<DebugInfo>> requestForDebug(String uid){
        return RetrofitFactory.createFapiClass(Api.Debug.class).requestForDebug(uid);
    }
}
