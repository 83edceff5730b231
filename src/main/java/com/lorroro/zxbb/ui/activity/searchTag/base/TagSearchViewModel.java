/*
 * Runs the keyword check off the main thread and reports back through two PublishSubjects rather
 * than a return value. Responses go through Utility.analysisData into getCheckResult, and failures
 * go through Utility.parseException into toastExceptionObs. Each call starts a new request.
 * Listeners must subscribe before calling, because a PublishSubject only delivers events sent
 * after subscription.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TagSearchViewModel {

    private TagSearchModel tagSearchModel = new TagSearchModel();
    public PublishSubject<ApiModel<checkData>> getCheckResult = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public void checkTagResult(String keyword) {
        Observable<ApiModel<checkData>> httpobs = tagSearchModel
                .getTagSearchResult(keyword)
                .subscribeOn(Schedulers.newThread());
        httpobs
                .subscribeOn(Schedulers.newThread())
                .subscribe((checkDataApiModel -> {
                    Utility.analysisData(checkDataApiModel, getCheckResult);
                }), ((e) -> {
                    toastExceptionObs.onNext(Utility.parseException(e));
                }));
    }
}
