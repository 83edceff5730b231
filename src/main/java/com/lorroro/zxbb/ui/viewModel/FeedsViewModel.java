/*
 * Loads feeds and subscription status through FeedsModel on new threads and publishes results into
 * public PublishSubjects for the view. Successful responses pass through Utility helpers into
 * feedsObs or isSubcribedObs, while parsed errors go to loadingExceptionObs for the feed list and
 * toastExceptionObs for the subscription check.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.ui.bean.FeedsListInfo;
import com.lorroro.zxbb.ui.model.FeedsModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FeedsViewModel {
    public PublishSubject<Pair<ApiModel<FeedsListInfo>, Integer>> feedsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<SubscribeInfo>> isSubcribedObs = PublishSubject.create();

    private FeedsModel feedsModel = new FeedsModel();

    public void getFeedsList(String token, String start_id, int type) {
        // Because Observable.just(type) supplies a single value, the zip below emits at most one
        // pair per request.
        Observable<ApiModel<FeedsListInfo>> getFeedsList = feedsModel.getFeedsList(token, start_id, type).subscribeOn(Schedulers.newThread());
        // Pair the response with the requested type so subscribers know which list it belongs to
        Observable.zip(getFeedsList, Observable.just(type), (o, o1) -> new Pair<>(o, o1)).subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisEntityData(data, feedsObs), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void reqIsSubscribed() {
        Observable<ApiModel<SubscribeInfo>> httpObs = feedsModel.reqIsSubscribed();
        // Unlike getFeedsList, the response goes through analysisData rather than
        // analysisEntityData, and errors reach the toast subject instead of the loading one.
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, isSubcribedObs), (Throwable e) -> toastExceptionObs.onNext(Utility.parseException(e)));
    }
}
