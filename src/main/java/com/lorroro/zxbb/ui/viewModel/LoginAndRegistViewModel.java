/*
 * Runs the account operations (login, registration, password recovery and change, phone binding,
 * verification codes, WeChat sign-in and account cancellation) and reports each outcome through a
 * public RxJava 1 PublishSubject. Each public method asks LoginAndRegistModel for an Observable
 * and runs it with subscribeOn(Schedulers.newThread()), so every call starts its own worker
 * thread. It then pushes the result into the matching subject, and any error goes through
 * Utility.parseException onto the shared toastExceptionObs. PublishSubjects do not replay, so a
 * screen must subscribe before calling a method or it will miss that result. No observeOn is
 * applied, so subscribers receive values on the worker thread.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.WechatEntity;
import com.lorroro.zxbb.ui.bean.LoginRequest;
import com.lorroro.zxbb.ui.model.LoginAndRegistModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LoginAndRegistViewModel {

    /** 注册 */
    public static final int TYPE_REGIST = 1;

    /** 找回密码 */
    public static final int TYPE_FIND = 2;

    /** 设计师 */
    public static final int TYPE_DESINER = 3;

    /**
     * Every request in this class goes through this single model instance, created together with
     * the view model.
     */
    private LoginAndRegistModel loginAndRegistModel = new LoginAndRegistModel();

    /** 修改手机号 */
    public PublishSubject<Pair<ApiModel<String>, String>> changeBindPhoneObs = PublishSubject.create();

    /** 绑定手机号*/
    public PublishSubject<Pair<ApiModel<String>, String>> bindPhoneObs = PublishSubject.create();

    /** 找回密码 */
    public PublishSubject<ApiModel<HZUserInfo>> findPasswordObs = PublishSubject.create();

    /** 修改密码 */
    public PublishSubject<ApiModel<HZUserInfo>> changePasswordObs = PublishSubject.create();

    /** 获取手机验证码 */
    public PublishSubject<ApiModel<String>> getCodeObs = PublishSubject.create();

    /** 验证手机验证码 */
    public PublishSubject<Pair<ApiModel<String>, String>> verifyCodeObs= PublishSubject.create();

    /** 手机注册*/
    public PublishSubject<Pair<ApiModel<HZUserInfo>, LoginRequest>> phoneRegistObs= PublishSubject.create();

    /** 处理异常 */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    /** 注销 */
    public PublishSubject<ApiModel<String>> unregisterObs = PublishSubject.create();

    /** 登录 */
    public PublishSubject<Pair<ApiModel<HZUserInfo>, LoginRequest>> loginObs = PublishSubject.create();

    /** 根据code 获取token */
    public PublishSubject<WechatEntity> getTokenObs = PublishSubject.create();

    /** 首次登录 */
    public PublishSubject<Pair<ApiModel<HZUserInfo>, LoginRequest>> firstSetInfoObs = PublishSubject.create();

    /** 设计师登录 */
    public PublishSubject<Pair<ApiModel<HZUserInfo>, LoginRequest>> designerSetInfoObs = PublishSubject.create();

    /** 用户被禁止登录 */
    public PublishSubject<Pair<ApiModel<HZUserInfo>, LoginRequest>> blockedUserObs = PublishSubject.create();

    /**获取微信用户信息*/
    public PublishSubject<WechatEntity> getWeixinUserInfoObs = PublishSubject.create();

    /** 获取国际电话区号 */
    public PublishSubject<ApiModel<RowsInfo>> getForeignCodeObs = PublishSubject.create();

    /** 验证密码 */
    public PublishSubject<ApiModel<String>> checkPsdObs = PublishSubject.create();

    /** 注销接口*/
    public void UnRegister() {
        // The returned Subscription is not kept. The request runs once on a new thread, and its
        // result is handed to Utility.analysisData together with the target subject.
        Observable<ApiModel<String>> unRegister = loginAndRegistModel.UnRegister().subscribeOn(Schedulers.newThread());
        // Failures never reach unregisterObs. They are converted by Utility.parseException and
        // emitted on toastExceptionObs, which all methods here share.
        unRegister.subscribe(data -> Utility.analysisData(data, unregisterObs), throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    /**绑定手机*/
    public void bindPhone(String code, String password, String phone) {
        Observable<ApiModel<String>> bindPhone = loginAndRegistModel.bindPhone(code, password, phone).subscribeOn(Schedulers.newThread());
        // Observable.just emits once, so zip produces at most one Pair: the bind response plus the
        // phone number that was submitted. Subscribers can then tell which number the response
        // belongs to.
        Observable.zip(bindPhone,Observable.just(phone), (o, o1) -> new Pair<>(o, o1)).subscribe(data -> {
            Utility.analysisData(data, bindPhoneObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /** 手机注册 */
    public void phoneRegist(LoginRequest request) {
        Observable<ApiModel<HZUserInfo>> phoneRegist = loginAndRegistModel.phoneRegist(request).subscribeOn(Schedulers.newThread());
        // Pairs the registration response with the original request, so downstream handlers still
        // have the credentials.
        Observable.zip(phoneRegist, Observable.just(request), (o, o1) -> new Pair<>(o, o1)).subscribe(data -> {
            // Routes on the response code. A code of 1 goes to loginObs, 3 to firstSetInfoObs, 13
            // to designerSetInfoObs and 4 to blockedUserObs. For example, a response with code 3
            // reaches firstSetInfoObs with its request. Any other code is dropped silently, with
            // no emission and no toast.
            if (data.first.code == 1) {
                loginObs.onNext(data);
            } else if (data.first.code == 3) {
                firstSetInfoObs.onNext(data);
            } else if (data.first.code == 13) {
                designerSetInfoObs.onNext(data);
            } else if (data.first.code == 4) {
                blockedUserObs.onNext(data);
            }
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /**找回密码*/
    public void findPassword(String code, String password, String phone) {
        // Unlike the zipped calls, this subject receives only the ApiModel and not the inputs.
        Observable<ApiModel<HZUserInfo>> findPassword = loginAndRegistModel.findPassword(code, password, phone).subscribeOn(Schedulers.newThread());
        findPassword.subscribe(data -> {
            Utility.analysisData(data, findPasswordObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    /**修改密码*/
    public void changePassword(String password, String new_password) {
        // Sends the current password and the new one. Only the response reaches changePasswordObs.
        Observable<ApiModel<HZUserInfo>> changePassword = loginAndRegistModel.changePassword(password, new_password).subscribeOn(Schedulers.newThread());
        changePassword.subscribe(data -> {
            Utility.analysisData(data, changePasswordObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /**修改手机*/
    public void changeBindPhone(String code, String new_phone, String oldPhone) {
        Observable<ApiModel<String>> changeBindPhone = loginAndRegistModel.changeBindPhone(code, new_phone, oldPhone).subscribeOn(Schedulers.newThread());
        // The pair carries new_phone, not oldPhone, so subscribers see the number that was just
        // bound.
        Observable.zip(changeBindPhone, Observable.just(new_phone), (o, o1) -> new Pair<ApiModel<String>, String>(o, o1)).subscribe(data -> {
            Utility.analysisData(data, changeBindPhoneObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /**获取验证码*/
    public void getCode(String country_code, String phone, String type) {
        // Integer.parseInt runs on the caller's thread before any subscription happens. A
        // non-numeric type throws NumberFormatException straight to the caller instead of reaching
        // toastExceptionObs. For example, "1" becomes 1, the same value as TYPE_REGIST.
        Observable<ApiModel<String>> getCode = loginAndRegistModel.getCode(country_code, phone, Integer.parseInt(type)).subscribeOn(Schedulers.newThread());
        getCode.subscribe(data -> {
            Utility.analysisData(data, getCodeObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /**获取验证码*/
    public void getCode(String country_code, String phone, int type) {
        // This overload skips the parsing and forwards the int directly. Both overloads report to
        // the same getCodeObs.
        Observable<ApiModel<String>> getCode = loginAndRegistModel.getCode(country_code, phone, type).subscribeOn(Schedulers.newThread());
        getCode.subscribe(data -> {
            Utility.analysisData(data, getCodeObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /** 验证 */
    public void verifyCode(String phone, String code) {
        Observable<ApiModel<String>> verifyCode = loginAndRegistModel.verifyCode(phone, code).subscribeOn(Schedulers.newThread());
        // Joins the inputs into one string with a hyphen. For example, phone 555 and code 42 give
        // "555-42", which travels alongside the response in the Pair.
        Observable.zip(verifyCode, Observable.just(phone + "-" + code), (apiModelObservable, o1) -> {
            return new Pair<>(apiModelObservable, o1);
        }).subscribe(data -> {
            Utility.analysisData(data, verifyCodeObs);
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /** 用户登录 */
    public void login(LoginRequest request) {
        // Unpacks nine request fields by position. Their order must match the parameter order of
        // the model's login method.
        Observable<ApiModel<HZUserInfo>> login = loginAndRegistModel.login(request.type, request.access_token, request.openid, request.sina_uid, request.unionid, request.scope, request.refresh_token, request.phone, request.password).subscribeOn(Schedulers.newThread());
        // Uses the same code-based routing as phoneRegist, so login and registration results
        // arrive on the same four subjects.
        Observable.zip(login, Observable.just(request), (o, o1) -> new Pair<>(o, o1)).subscribe(data -> {
            if (data.first.code == 1) {
                loginObs.onNext(data);
            } else if (data.first.code == 3) {
                firstSetInfoObs.onNext(data);
            } else if (data.first.code == 13) {
                designerSetInfoObs.onNext(data);
            } else if (data.first.code == 4) {
                blockedUserObs.onNext(data);
            }
        }, e -> toastExceptionObs.onNext(Utility.parseException(e)));

    }

    /**微信登录第一步—获取token*/
    public void getToken(String code) {
        // The WechatEntity is emitted as-is, without Utility.analysisData. Its access token and
        // openid are the inputs getWeixinUserInfo expects in the second step.
        Observable<WechatEntity> getToken = loginAndRegistModel.getToken(code).subscribeOn(Schedulers.newThread());
        getToken.subscribe(data -> {
            getTokenObs.onNext(data);
        }, e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /**微信登录第二步—获取用户信息*/
    public void getWeixinUserInfo(String access_token, String openid) {
        // The local variable is named getToken, but it holds the user-info request built from the
        // token and openid of the first step.
        Observable<WechatEntity> getToken = loginAndRegistModel.getWeixinUserInfo(access_token, openid).subscribeOn(Schedulers.newThread());
        getToken.subscribe(data -> {
            getWeixinUserInfoObs.onNext(data);
        }, e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /** 获取国际电话区号 */
    public void getForeignCode() {
        // Loads the list of international dialing codes. The RowsInfo result is filtered through
        // Utility.analysisData like the other ApiModel responses.
        Observable<ApiModel<RowsInfo>> httpObs = loginAndRegistModel.getForeignCode().subscribeOn(Schedulers.newThread());
        httpObs.subscribe(data -> {
            Utility.analysisData(data, getForeignCodeObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    /** 验证密码 */
    public void CheckPsd(String phone, String password) {
        // CheckPsd forwards to the model's checkPsw. Only the ApiModel result reaches checkPsdObs,
        // and the phone and password are not echoed back.
        Observable<ApiModel<String>> checkObs = loginAndRegistModel.checkPsw(phone, password).subscribeOn(Schedulers.newThread());
        checkObs.subscribe(data -> {
            Utility.analysisData(data, checkPsdObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }
}
