/*
 * Runs a keyword search of the question list for one token through AskModel on a new thread. It
 * hands the answer to Utility.analysisData with getAskList and sends errors, after
 * Utility.parseException, to loadingExceptions.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskList;
import com.lorroro.zxbb.ui.model.AskModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * @Package com.lorroro.zxbb.ui.viewModel
 * @Description: 问答列表viewModule
 */

public class AskViewModel {
    private AskModel askModel = new AskModel();

    /**
     * Subscribe before calling getAskList, since a PublishSubject drops any result emitted while
     * it has no observer.
     */
    public PublishSubject<ApiModel<AskList>> getAskList = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptions = PublishSubject.create();

    public void getAskList(String token, String keyword) {
        Observable<ApiModel<AskList>> httpos = askModel.getAskList(token, keyword).subscribeOn(Schedulers.newThread());

        httpos.subscribeOn(Schedulers.newThread()).subscribe(askListApiModel -> Utility.analysisData(askListApiModel, getAskList),
                e -> loadingExceptions.onNext(Utility.parseException(e)));
    }

}
