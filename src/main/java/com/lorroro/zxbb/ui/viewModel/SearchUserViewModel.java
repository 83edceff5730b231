/*
 * Searches users page by page. getTopicList passes keyword, page, type and from to
 * SearchUserModel, runs the request on a new thread and hands the response with loadList to
 * Utility.analysisData. Failures go through Utility.parseException and are emitted on
 * loadingExceptionObs. Observers must subscribe to these PublishSubjects before requesting a page,
 * because earlier emissions are not replayed.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.SearchUserModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Describe: 搜索用户ViewModel
 */

public class SearchUserViewModel {
    private SearchUserModel searchUserModel;

    public PublishSubject<ApiModel<Rows<HZUserInfo>>> loadList;
    public PublishSubject<Throwable> loadingExceptionObs;

    public SearchUserViewModel() {
        searchUserModel = new SearchUserModel();

        this.loadList = PublishSubject.create();
        this.loadingExceptionObs = PublishSubject.create();
    }

    /**
     * Each call starts a separate request; nothing cancels an earlier one, so overlapping pages
     * may arrive on loadList in any order.
     */
    public void getTopicList(String keyword, int page, String type, String from) {
        Observable<ApiModel<Rows<HZUserInfo>>> getList = searchUserModel.getList(keyword, page, type, from)
                .subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, loadList);
                }, throwable -> {
                    // The error is emitted with onNext, so the subject stays usable for the next
                    // page.
                    loadingExceptionObs.onNext(Utility.parseException(throwable));
                });
    }
}
