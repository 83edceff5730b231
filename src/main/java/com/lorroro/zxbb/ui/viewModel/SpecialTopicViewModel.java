/*
 * Fetches one page of special topics through SpecialTopicModel on a new thread and publishes the
 * parsed response on specialTopicObs, or the parsed error on excObs, so the caller must subscribe
 * to these subjects before requesting.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.SpecialTopicModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SpecialTopicViewModel {

    public PublishSubject<ApiModel<Rows<PhotoHomeInfo>>> specialTopicObs;
    public PublishSubject<Throwable> excObs;
    private SpecialTopicModel specialTopicModel;

    public SpecialTopicViewModel() {
        specialTopicModel = new SpecialTopicModel();
        specialTopicObs = PublishSubject.create();
        excObs = PublishSubject.create();
    }

    /**
     * Each call starts a separate request, and results arrive in whatever order the requests
     * finish.
     */
    public void getSpecialTopic(int page) {
        Observable<ApiModel<Rows<PhotoHomeInfo>>> httpObs = specialTopicModel.getSpecialTopic(page);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, specialTopicObs),
                        exc -> excObs.onNext(Utility.parseException(exc)));
    }

}
