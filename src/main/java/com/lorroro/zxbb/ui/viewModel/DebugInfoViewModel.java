/*
 * Sends a debug request for a user id through DebugInfoModel on a new thread and publishes the
 * result on requestDebugObs, or the parsed error on loadingExceptions.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.DebugInfo;
import com.lorroro.zxbb.ui.model.DebugInfoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DebugInfoViewModel {
    private DebugInfoModel mDebugEntity;
    public PublishSubject<ApiModel<DebugInfo>> requestDebugObs;
    /**
     * Receives Utility.parseException output for a failed request; subscribe before calling
     * requestDebug, since a PublishSubject does not replay.
     */
    public PublishSubject<Throwable> loadingExceptions;

    public DebugInfoViewModel() {
        mDebugEntity = new DebugInfoModel();
        requestDebugObs = PublishSubject.create();
        loadingExceptions = PublishSubject.create();
    }

    public void requestDebug(String uid) {
        Observable<ApiModel<DebugInfo>> requestDebugObservable = mDebugEntity.requestForDebug(uid).subscribeOn(Schedulers.newThread());
        requestDebugObservable.subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel requestDebugData) {
                        // Unlike the comment requests, analysisData gets no photo-deleted subject
                        // here; without observeOn this runs on the background thread.
                        Utility.analysisData(requestDebugData, requestDebugObs);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loadingExceptions.onNext(Utility.parseException(e));
                    }
                });
    }
}
