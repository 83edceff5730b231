/*
 * Loads paged search results for the guide screen. getTopicList asks SearchGuideModel for one
 * page, runs the request on a new thread and passes the response with loadList to
 * Utility.analysisData. A failure is parsed by Utility.parseException and emitted on
 * loadingExceptionObs. Both subjects are PublishSubjects, so observers must subscribe before
 * calling getTopicList or they miss that page.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;
import com.lorroro.zxbb.ui.model.SearchGuideModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchGuideViewModel {
    private SearchGuideModel searchGuideModel;

    public PublishSubject<ApiModel<Rows<SearchArticleTogether>>> loadList;
    public PublishSubject<Throwable> loadingExceptionObs;

    public SearchGuideViewModel() {
        searchGuideModel = new SearchGuideModel();

        this.loadList = PublishSubject.create();
        this.loadingExceptionObs = PublishSubject.create();
    }

    public void getTopicList(String keyword, int page, String from, String search_tag) {
        Observable<ApiModel<Rows<SearchArticleTogether>>> getList = searchGuideModel.getList(keyword, page, from,
                search_tag).subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, loadList);
                }, throwable -> {
                    // Sent with onNext, not onError, so loadingExceptionObs stays open and later
                    // pages can still report errors.
                    loadingExceptionObs.onNext(Utility.parseException(throwable));
                });
    }
}
