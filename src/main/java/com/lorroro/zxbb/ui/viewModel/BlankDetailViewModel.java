/*
 * Fetches one blank's details and deletes blanks through BlankDetailModel, running each request on
 * a new thread and pushing the outcome into public PublishSubjects the UI subscribes to. Successes
 * go to Utility.analysisData together with the matching subject, and failures pass through
 * Utility.parseException into toastExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.BlankDetailModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class BlankDetailViewModel {
    private BlankDetailModel blankDetailModel = new BlankDetailModel();
    /**
     * A PublishSubject replays nothing, so a subscriber added after a response has arrived misses
     * it; subscribe before calling the request methods.
     */
    public PublishSubject<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getRichEditorDetailObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> deleteSuccessObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();


    public void  getBlankDetail(String blank_id) {
        // With no observeOn, results reach the subjects on the new thread rather than on the
        // caller's thread.
        Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getRichEditorDetail = blankDetailModel.blankDetail(blank_id).subscribeOn(Schedulers.newThread());
        getRichEditorDetail.subscribe(data ->
                        Utility.analysisData(data, getRichEditorDetailObs),
                e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }
    public void deleteBlank(String blank_id) {
        Observable<ApiModel<String>> getRichEditorDetail = blankDetailModel.deleteBlank(blank_id).subscribeOn(Schedulers.newThread());
        getRichEditorDetail.subscribe(data ->
                        Utility.analysisData(data, deleteSuccessObs),
                e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }
}
