/*
 * loginWeb sends two tokens through Api.WebLogin. The current user's token from JApplication goes
 * first, then the token the caller passed.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class WebLoginModel {

    public Observable<ApiModel<String>> loginWeb(String token){
        return RetrofitFactory.createFastJsonClass(Api.WebLogin.class)
                .loginWeb(JApplication.getInstance().getCurrentUserToken(),token);
    }
}
