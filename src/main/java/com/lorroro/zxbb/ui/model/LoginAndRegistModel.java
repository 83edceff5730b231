/*
 * Collects the account calls on Api.LoginAndRegister: registration, phone binding and rebinding,
 * password recovery and change, verification codes, account removal, login, and the WeChat token
 * and profile steps. UnRegister and checkPsw read the token from JApplication at call time. The
 * other methods send only the caller's fields. getForeignCode alone is built with createFapiClass.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.WechatEntity;
import com.lorroro.zxbb.ui.bean.LoginRequest;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class LoginAndRegistModel {


    /**
     * Unpacks code, password and phone from the request, so a null loginRequest throws before
     * anything is sent.
     */
    public Observable<ApiModel<HZUserInfo>> phoneRegist(LoginRequest loginRequest) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .phoneRegist(loginRequest.code, loginRequest.password, loginRequest.phone);
    }

    public Observable<ApiModel<String>> bindPhone(String code, String password, String phone) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .bindPhone(code, password, phone);
    }

    public Observable<ApiModel<HZUserInfo>> findPassword(String code, String password, String phone) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .findPassword(code, password, phone);
    }

    public Observable<ApiModel<HZUserInfo>> changePassword( String password, String new_password) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .changePassword(password, new_password);
    }


    /**
     * new_phone is forwarded before oldPhone. Swapping them at the call site would not be caught
     * here.
     */
    public Observable<ApiModel<String>> changeBindPhone(String code, String new_phone, String oldPhone) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .changeBindPhone(code, new_phone, oldPhone);
    }

    /**
     * type is an int passed through unchanged, along with the country and phone strings.
     */
    public Observable<ApiModel<String>> getCode(String country, String phone, int type) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .getCode(country, phone, type);
    }

    public Observable<ApiModel<String>> verifyCode(String phone, String code) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .verifyCode(phone, code);
    }

    public Observable<ApiModel<String>> UnRegister() {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .UnRegister(JApplication.getInstance().getCurrentUserToken());
    }

    /**
     * One method serves every login type. All nine strings are forwarded in this exact order, so
     * the argument positions must match the service method.
     */
    public Observable<ApiModel<HZUserInfo>> login(String type, String access_token, String openid, String sina_uid, String unionid, String scope, String refresh_token, String phone, String password) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .login(type, access_token, openid, sina_uid, unionid, scope, refresh_token, phone, password);
    }

    /**
     * Exchanges a WeChat authorization code for a token, using fixed client credentials and the
     * authorization_code grant type. The result is a bare WechatEntity, not an ApiModel.
     */
    public Observable<WechatEntity> getToken(String code) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .getToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code");
    }

    /**
     * Takes the access_token and openid from the token exchange. Like getToken, it returns a bare
     * WechatEntity.
     */
    public Observable<WechatEntity> getWeixinUserInfo(String access_token, String openid) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class)
                .getWeixinUserInfo(access_token, openid);
    }

    public Observable<ApiModel<RowsInfo>> getForeignCode() {
        return RetrofitFactory.createFapiClass(Api.LoginAndRegister.class).getForeignCode();
    }

    /**
     * Sends the stored token together with the phone and password being checked.
     */
    public Observable<ApiModel<String>> checkPsw(String phone, String password) {
        return RetrofitFactory.createFastJsonClass(Api.LoginAndRegister.class).checkPsw(JApplication.getInstance().getCurrentUserToken(), phone, password);
    }
}
