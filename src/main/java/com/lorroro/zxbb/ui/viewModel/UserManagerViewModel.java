/*
 * Fetches data for the user-management screen from UserManagerModel: manager info, per-feedback
 * dot state, draft count, app info and raw picture downloads. Each public method starts one
 * request on a new thread and returns at once. The result is pushed into its own PublishSubject,
 * mostly after passing through Utility.analysisData. Failures are turned into Throwables by
 * Utility.parseException and sent to loadingExceptionObs, except for getDraftNum, which reports to
 * toastExceptionObs. Observers must subscribe to a subject before the matching call, because
 * PublishSubjects do not replay earlier items.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.model.UserManagerModel;
import com.lorroro.zxbb.utils.Utility;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserManagerViewModel {

    private UserManagerModel userManagerModel;

    /**
     * Each subject below carries the results of exactly one request method, so a screen subscribes
     * only to the results it shows.
     */
    public PublishSubject<ApiModel<UserManagerInfo>> getManager = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<PersonalDotBean>,Integer>> getUserDotObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo>> appInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<Integer>> getDraftNumObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    /**
     * Unlike the other subjects, this one is package-private and receives the raw ResponseBody
     * with no analysis step.
     */
    PublishSubject<ResponseBody> downLoadPicObs = PublishSubject.create();

    public UserManagerViewModel(){
        this.userManagerModel = new UserManagerModel();
    }

    public void getInfo(String token, String uid){
        Observable<ApiModel<UserManagerInfo>>  httpObs = userManagerModel.getUserManagerInfo(token, uid).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> apiModel) {
                        Utility.analysisData(apiModel,getManager);
                    }
                }, throwable -> {
                    loadingExceptionObs.onNext(Utility.parseException(throwable));
                });
   }

   public void  getUserDot(int feedback){
       Observable<ApiModel<PersonalDotBean>> getAppInfo = userManagerModel.getUserDot(feedback).subscribeOn(Schedulers.newThread());
       // Zip pairs the response with the feedback argument so subscribers can tell which request
       // it answers. For example, getUserDot(1) yields Pair(apiModel, 1). Observable.just emits a
       // single item, so zip produces at most one pair per call.
       Observable.zip(getAppInfo, Observable.just(feedback), (o, o1) -> new Pair<>(o,o1)).subscribeOn(Schedulers.newThread())
               .onBackpressureDrop().subscribe(data -> Utility.analysisEntityData(data, getUserDotObs), throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
   }

    public void  getDraftNum( ){
        // Unlike getInfo and getAppInfo, the token here is read from the application's current
        // user instead of being passed in by the caller.
        Observable<ApiModel<Integer>> getAppInfo = userManagerModel.getDraftNum(JApplication.getInstance().getCurrentUserToken()).subscribeOn(Schedulers.newThread());
        getAppInfo.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getDraftNumObs), throwable ->  toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getAppInfo(String token){
        Observable< ApiModel<AppInfo>> getAppInfo = userManagerModel.getAppInfo(token).subscribeOn(Schedulers.newThread());
        getAppInfo.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, appInfoObs), throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void downLoadPicByUrl(String url){
        Observable<ResponseBody> downLoadPicByUrl = userManagerModel.downLoadPicByUrl(url).subscribeOn(Schedulers.newThread());
        downLoadPicByUrl.subscribeOn(Schedulers.newThread())
                .subscribe(data -> downLoadPicObs.onNext(data), throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
