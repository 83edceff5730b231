/*
 * Both methods call Api.UserManager with the same token and uid. getUserInfo maps to the
 * interface's getUserManagerInfo, while getPersonalInfo maps to the interface's getUserInfo and
 * yields HZUserInfo.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class UserCenterModel {
    public Observable<ApiModel<UserManagerInfo>> getUserInfo(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserManager.class).getUserManagerInfo(token, uid);
    }

    public Observable<ApiModel<HZUserInfo>> getPersonalInfo(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.UserManager.class).getUserInfo(token, uid);
    }
}
