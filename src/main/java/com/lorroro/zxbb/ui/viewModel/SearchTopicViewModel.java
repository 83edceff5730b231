/*
 * Fetches paged topic search results. getTopicList asks SearchTopicModel for one page, runs it on
 * a new thread and hands the response with loadList to Utility.analysisData. Errors are parsed by
 * Utility.parseException and emitted on loadingExceptionObs. Observers must subscribe to these
 * PublishSubjects before each request, since earlier emissions are not replayed.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.SearchTopicModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchTopicViewModel {
    private SearchTopicModel searchTopicModel;

    public PublishSubject<ApiModel<Rows<BannerQuestion>>> loadList;
    public PublishSubject<Throwable> loadingExceptionObs;

    public SearchTopicViewModel() {
        searchTopicModel = new SearchTopicModel();

        this.loadList = PublishSubject.create();
        this.loadingExceptionObs = PublishSubject.create();
    }

    public void getTopicList(String keyword, int page, String from) {
        // The fourth model argument is always the literal "1"; only keyword, page and from come
        // from the caller.
        Observable<ApiModel<Rows<BannerQuestion>>> getList = searchTopicModel.getList(keyword, page, from, "1")
                .subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, loadList);
                }, throwable -> {
                    // Using onNext instead of onError keeps the subject alive for later requests.
                    loadingExceptionObs.onNext(Utility.parseException(throwable));
                });
    }
}
