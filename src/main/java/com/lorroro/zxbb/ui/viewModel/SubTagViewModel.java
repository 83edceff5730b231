/*
 * Loads the feed list for a tag and subscribes or unsubscribes tags through SubTagModel, each on a
 * new thread. Responses pass through Utility.analysisData to getFeedList or subscribeTags. Errors
 * from both requests are parsed by Utility.parseException and sent to the one shared
 * loadingExceptionObs, so an observer cannot tell which request failed from that subject alone.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.ui.model.SubTagModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SubTagViewModel {

    private SubTagModel subTagModel;

    public PublishSubject<ApiModel<FeedSubTagList>> getFeedList;
    public PublishSubject<ApiModel<String>> subscribeTags;
    public PublishSubject<Throwable> loadingExceptionObs;

    public SubTagViewModel() {
        subTagModel = new SubTagModel();
        getFeedList = PublishSubject.create();
        subscribeTags = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();

    }

    public void getFeedList(String tag){
        Observable<ApiModel<FeedSubTagList>> httpos = subTagModel.getFeedList(tag).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getFeedList),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    /**
     * The op and tag strings go to the model unchanged, and the response is forwarded to
     * subscribeTags without a type argument.
     */
    public void subscribeTag(String op,String tag){
        Observable<ApiModel> httpos = subTagModel.subscribe(op, tag).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, subscribeTags),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
