/*
 * Wraps the collected-photo requests of AllCollectPhotoModel in four fire-and-forget calls that
 * each run on a new thread and report back through public PublishSubject fields. A caller
 * subscribes to the subjects first and then calls a request method, since a PublishSubject replays
 * nothing sent before subscription. Responses are passed with their subject to
 * Utility.analysisData. Failures are turned by Utility.parseException into a Throwable and pushed
 * on loadingExceptionObs for the list and tag loads, or on toastExceptionObs for the two uncollect
 * calls.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.model.AllCollectPhotoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AllCollectPhotoViewModel {


    private AllCollectPhotoModel allCollectPhotoModel;

    public PublishSubject<ApiModel<InjoyActivityInfo>> getAllCollectPhotoObs;
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ApiModel<String>> unCollectPhotoLoadingObs;
    public PublishSubject<ApiModel<String>> unCollectPhotoDeadLoadingObs;
    public PublishSubject<ApiModel<HotTagInfo>> getIntelligentTagObs;
    public PublishSubject<Throwable> toastExceptionObs;

    public AllCollectPhotoViewModel() {
        allCollectPhotoModel = new AllCollectPhotoModel();
        getAllCollectPhotoObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        unCollectPhotoLoadingObs = PublishSubject.create();
        unCollectPhotoDeadLoadingObs = PublishSubject.create();
        getIntelligentTagObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    public void getAllCollectPhoto(String token, String tag_name, String start_id) {

        Observable<ApiModel<InjoyActivityInfo>> httpObs = allCollectPhotoModel.getAllFavoriteList(token, tag_name, start_id)
                .subscribeOn(Schedulers.newThread());
        // No observeOn is applied, so the subjects emit on a background thread rather than the UI
        // thread; subscribers that touch views must switch threads themselves.
        httpObs.subscribeOn(Schedulers.newThread())
        .subscribe(data -> Utility.analysisData(data, getAllCollectPhotoObs),
                e -> loadingExceptionObs.onNext(Utility.parseException(e)));

    }

    public void unCollectPhoto(String token, String photo_id) {
        Observable<ApiModel<String>> httpObs = allCollectPhotoModel.unCollectPhotoInIdeaBook(token, 0L, photo_id)
                .subscribeOn(Schedulers.newThread());
        // Failures here go to toastExceptionObs, not loadingExceptionObs, so a failed uncollect
        // reaches a different listener than a failed list load.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, unCollectPhotoLoadingObs),
                        e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public void unCollectPhotoDead(String token, String obj_id) {
        Observable<ApiModel<String>> httpObs = allCollectPhotoModel.unCollectPhotoDead(token, "1",obj_id)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, unCollectPhotoDeadLoadingObs),
                        e -> toastExceptionObs.onNext(Utility.parseException(e)));

    }

    public void getIntelligentTag() {
        Observable<ApiModel<HotTagInfo>> httpObs = allCollectPhotoModel.getIntelligentTag()
                .subscribeOn( Schedulers.newThread());
        // Tag errors share loadingExceptionObs with getAllCollectPhoto, so one listener sees
        // failures from both loads.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getIntelligentTagObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }


}
