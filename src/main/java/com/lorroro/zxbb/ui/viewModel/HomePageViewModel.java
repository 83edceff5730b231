/*
 * Requests home-page data through a HomeModel and republishes each result on a public
 * PublishSubject that the UI subscribes to. Each request method gets an Observable from the model,
 * runs it on a new thread, and passes the response with its matching subject to
 * Utility.analysisData. The picture download is the exception: it pushes the raw body directly.
 * Any failure is converted by Utility.parseException and sent to the one shared toastExceptionObs.
 * Because a PublishSubject only delivers items emitted after subscription, subscribers must attach
 * before the matching request method is called.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Log;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.CountInfo;
import com.lorroro.zxbb.ui.bean.DayPhotoInfo;
import com.lorroro.zxbb.ui.model.HomeModel;
import com.lorroro.zxbb.utils.Utility;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class HomePageViewModel {

    //数据管理类
    private HomeModel homeModel;

    //各PublishSubject负责向订阅者发送请求结果
    public PublishSubject<ApiModel<CountInfo>> newFeedCountObs = PublishSubject.create();
    public PublishSubject<ApiModel<CountInfo>> messageCountObs = PublishSubject.create();
    public PublishSubject<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> appLogoObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo>> appInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<AllTagEntity.AllTagInfo>> collectActivitiesObs = PublishSubject.create();
    /**
     * Every request method below shares this subject. Errors arrive through onNext rather than
     * onError, so the subject stays open and keeps delivering later failures.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    /**
     * Carries the raw response body of a download, not wrapped in ApiModel, so nothing passes
     * through Utility.analysisData on the way.
     */
    public PublishSubject<ResponseBody> downLoadPicObs = PublishSubject.create();
    public PublishSubject<ApiModel<DayPhotoInfo>> todayPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<AppInfo>> settleDataObs = PublishSubject.create();

    public HomePageViewModel() {
        // This single model instance serves every request method, and the view model holds no
        // other state besides the subjects.
        homeModel = new HomeModel();
    }

    /**
     * Each call starts an independent request and subscription, so calling it again before an
     * earlier poll finishes runs both concurrently.
     */
    public void getNewFeedCount(String sToken, String sId) {
        Log.d("pollinglog", "获取Feed后台轮询");
        Observable<ApiModel<CountInfo>> observeSub = homeModel.getNewFeedCount(sToken, sId)
                .subscribeOn(Schedulers.newThread());
        // The request runs on a fresh thread. onBackpressureDrop discards count emissions the
        // downstream is not ready for instead of buffering them.
        observeSub.subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .subscribe(
                        data -> Utility.analysisData(data, newFeedCountObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    /**
     * 获取消息的后台服务轮询
     */
    public void getMsgCount(String sToken) {
        Log.d("pollinglog", "获取消息后台轮询");
        Observable<ApiModel<CountInfo>> observeSub = homeModel.getMsgCount(sToken)
                .subscribeOn(Schedulers.newThread());
        // This is the same polling pipeline as the feed count, with results forwarded to
        // messageCountObs and failures to the shared error subject.
        observeSub.subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .subscribe(
                        data -> Utility.analysisData(data, messageCountObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getCollectionActivity(String token) {
        Observable<ApiModel<AllTagEntity.AllTagInfo>> observeSub = homeModel.getCollectionActivity(token)
                .subscribeOn(Schedulers.newThread());
        // Unlike the two polling counts, this chain has no backpressure drop, and the response is
        // handed to Utility.analysisData with collectActivitiesObs as its target.
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, collectActivitiesObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }


    public void getAppLogo(String token) {
        Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> observeSub = homeModel.getAppLogo(token)
                .subscribeOn(Schedulers.newThread());
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, appLogoObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }


    public void getAppInfo(String token) {
        Observable<ApiModel<AppInfo>> observeSub = homeModel.getAppInfo(token)
                .subscribeOn(Schedulers.newThread());
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, appInfoObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }


    public void downLoadPicByUrl(String url) {
        Observable<ResponseBody> observeSub = homeModel.downLoadPicByUrl(url)
                .subscribeOn(Schedulers.newThread());
        // No observeOn is applied, so downLoadPicObs emits the body on the background thread the
        // request ran on. Subscribers receive it there unless they switch threads themselves.
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> downLoadPicObs.onNext(data),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getTodayPhoto(String token) {
        Observable<ApiModel<DayPhotoInfo>> observeSub = homeModel.getTodayPhoto(token)
                .subscribeOn(Schedulers.newThread());
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, todayPhotoObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getSettledData() {
        // Unlike the other requests, this one takes no token. Its AppInfo result goes to
        // settleDataObs rather than appInfoObs, so the two AppInfo streams stay separate.
        Observable<ApiModel<AppInfo>> observeSub = homeModel.getSettledData()
                .subscribeOn(Schedulers.newThread());
        observeSub.subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, settleDataObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
