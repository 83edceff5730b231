/*
 * Fetches articles associated with a keyword from TagGuideModel on a new thread. Results reach
 * getArticleAssosiateObs through Utility.analysisData, and errors reach loadingExceptions through
 * Utility.parseException.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.ArticleTogetherList;
import com.lorroro.zxbb.ui.model.TagGuideModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TagGuideViewModel {
    private TagGuideModel guideModel = new TagGuideModel();

    public PublishSubject<ApiModel<ArticleTogetherList>> getArticleAssosiateObs = PublishSubject.create();
    /**
     * Observers must be attached before getArticleAssosiate is called, since a PublishSubject
     * drops items emitted while it has no subscribers.
     */
    public PublishSubject<Throwable> loadingExceptions = PublishSubject.create();

    public void getArticleAssosiate(String token, String keyword) {
        Observable<ApiModel<ArticleTogetherList>> httpos = guideModel.getArticleAssosiate(token, keyword).subscribeOn(Schedulers.newThread());
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(guideListApiModel -> Utility.analysisData(guideListApiModel, getArticleAssosiateObs),
                        e -> loadingExceptions.onNext(Utility.parseException(e)));
    }
}
