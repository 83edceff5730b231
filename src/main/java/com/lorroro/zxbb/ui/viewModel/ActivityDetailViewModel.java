/*
 * Fetches an activity's latest and hot lists through ActivityDetailModel and reports the results
 * on subjects that a view subscribes to. Each getter builds the model's observable, starts it on a
 * new thread, and passes every response, with its matching subject, to Utility.analysisData. Any
 * error is converted by Utility.parseException and pushed onto toastExceptionObs. A PublishSubject
 * keeps no past items, so a view must subscribe before calling a getter.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.model.ActivityDetailModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ActivityDetailViewModel {
    private ActivityDetailModel mModel;

    /**
     * Hot results are routed to getHotListObs and latest results to getLstestListObs. No observeOn
     * is applied here, so a view that touches UI must switch threads itself.
     */
    public PublishSubject<ApiModel<InjoyActivityInfo>> getHotListObs;
    public PublishSubject<ApiModel<InjoyActivityInfo>> getLstestListObs;


    public PublishSubject<Throwable> loadingExceptionObs;


    public PublishSubject<Throwable> toastExceptionObs;

    public ActivityDetailViewModel() {
        mModel = new ActivityDetailModel();
        getHotListObs = PublishSubject.create();
        getLstestListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    /**
     * Both ids are passed to the model unchecked.
     */
    public void getLatestList(String start_id, String activity_id) {
        Observable<ApiModel<InjoyActivityInfo>> httpObs = mModel.getLatestList(start_id, activity_id)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).
                subscribe(data -> {
                    Utility.analysisData(data, getLstestListObs);
                }, e -> {
                        toastExceptionObs.onNext(Utility.parseException(e));
                });
    }

    public void getHotList(String start_id, String activity_id) {
        Observable<ApiModel<InjoyActivityInfo>> httpObs = mModel.getHotList(start_id, activity_id)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).
                subscribe(data -> {
                    Utility.analysisData(data, getHotListObs);
                }, e -> {
                        toastExceptionObs.onNext(Utility.parseException(e));
                });
    }


}
