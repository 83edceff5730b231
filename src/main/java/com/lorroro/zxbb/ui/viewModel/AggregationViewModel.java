/*
 * Loads aggregation lists and tag share info through AggregationModel and republishes the results
 * on PublishSubjects for the UI. Each request runs on a new thread, and its response is handed to
 * Utility.analysisData with the matching subject. Only getAggregation reports failures, which go
 * to loadingExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.searchTag.base.Aggregation;
import com.lorroro.zxbb.ui.model.AggregationModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AggregationViewModel {
    private AggregationModel aggregationModel = new AggregationModel();
    /**
     * Receives getAggregation results; as a PublishSubject, it emits only to subscribers that are
     * present when the response arrives.
     */
    public PublishSubject<ApiModel<ArrayList<Aggregation>>> getAggreagtions = PublishSubject.create();
    public PublishSubject<ApiModel<ShareInfoChangeable>> getTagShareInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public void getAggregation(String user_token, String keyowrd, String from){
        Observable<ApiModel<ArrayList<Aggregation>>> httpObs = aggregationModel.getAggregationList(user_token, keyowrd,from).subscribeOn(Schedulers.newThread());
        // In RxJava 1, the subscribeOn closest to the source decides the thread, so this second
        // call does not change where the request runs.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel -> Utility.analysisData(apiModel, getAggreagtions), e ->{
                    loadingExceptionObs.onNext(Utility.parseException(e));
                });
    }

    public void setGetTagShareInfo(String user_token, String keyword) {
        Observable<ApiModel<ShareInfoChangeable>> httpObs = aggregationModel.getTagShareInfo(user_token, keyword).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel -> Utility.analysisData(apiModel, getTagShareInfoObs), e -> {
                    // errors while loading share info are ignored
                });
    }
}
