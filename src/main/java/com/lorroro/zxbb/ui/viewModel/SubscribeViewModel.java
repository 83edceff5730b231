/*
 * Runs the feed-tag list and tag-subscribe requests from SubscribeModel on a new thread and
 * publishes the results through public PublishSubjects. Responses go to Utility.analysisData with
 * the matching subject, and errors are converted by Utility.parseException and emitted on
 * loadingExceptionObs. Observers must subscribe to a subject before the request starts, because
 * PublishSubject does not replay items emitted earlier.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedTagList;
import com.lorroro.zxbb.ui.model.SubscribeModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SubscribeViewModel {
    private SubscribeModel subscribeModel = new SubscribeModel();

    public PublishSubject<ApiModel<FeedTagList>> getFeedList = PublishSubject.create();
    public PublishSubject<ApiModel<String>> subscribeTags = PublishSubject.create();
    /**
     * Both requests share this error channel, so an emitted Throwable does not show which of the
     * two calls failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    /**
     * Each call starts a new request; nothing here disposes the subscription, so the request runs
     * until it completes or fails.
     */
    public void getFeedList(String token) {
        Observable<ApiModel<FeedTagList>> httpos = subscribeModel.getFeedList(token).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(feedTagListApiModel -> Utility.analysisData(feedTagListApiModel, getFeedList),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void subscribeTag(String token, String list) {
        Observable<ApiModel> httpos = subscribeModel.subscribe(token, list).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel -> Utility.analysisData(apiModel, subscribeTags),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
