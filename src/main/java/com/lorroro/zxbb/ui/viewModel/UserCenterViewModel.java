/*
 * Loads the user's personal-center info through UserCenterModel and hands each response to
 * Utility.analysisDataErrorWithData together with two subjects, getUserInfoObs and signOutUserObs.
 * Failures go to loadingExceptionObs instead.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.model.UserCenterModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 用户个人中心的ViewModel
 */
public class UserCenterViewModel {

    private UserCenterModel userCenterModel = new UserCenterModel();

    /**
     * 用户信息
     */
    public PublishSubject<ApiModel<HZUserInfo>> getUserInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<HZUserInfo>> signOutUserObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();


    /**
     * 获取用户基本信息
     */
    public void getUserCenter(String token,String uid){

        Observable<ApiModel<HZUserInfo>> httpObs = userCenterModel.getPersonalInfo(token,uid);
        // Of the two subscribeOn calls, the one nearest the source sets the thread, so the request
        // runs and emits on an io thread.
        httpObs.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(data -> Utility.analysisDataErrorWithData(data, getUserInfoObs, signOutUserObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));

    }

}
