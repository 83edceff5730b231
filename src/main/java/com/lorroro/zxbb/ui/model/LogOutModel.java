/*
 * Logs the current user out through Api.LogOut. The token is read from JApplication at call time,
 * so this must run before that token is cleared.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class LogOutModel {
    public Observable<ApiModel<String>> logOut() {
        return RetrofitFactory.createFastJsonClass(Api.LogOut.class)
                .logOut(JApplication.getInstance().getCurrentUserToken());
    }

}
