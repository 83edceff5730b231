/*
 * Looks up search type information for a keyword. getSearchTypeInfo gets an Observable from
 * SearchTypeModel, subscribes on a new thread and passes the result with searchTypeInfoObs to
 * Utility.analysisData. Any error is parsed and emitted on excObs. Views must subscribe to both
 * PublishSubjects before calling getSearchTypeInfo to receive the outcome.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SearchTypeInfo;
import com.lorroro.zxbb.ui.model.SearchTypeModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Describe: 搜索类型ViewModel
 */

public class SearchTypeViewModel {

    private SearchTypeModel searchTypeModel;

    public PublishSubject<ApiModel<SearchTypeInfo>> searchTypeInfoObs;
    public PublishSubject<Throwable> excObs;//错误信息显示

    public SearchTypeViewModel() {
        searchTypeModel = new SearchTypeModel();

        this.searchTypeInfoObs = PublishSubject.create();
        this.excObs = PublishSubject.create();

    }

    public void getSearchTypeInfo(String keyword) {
        Observable<ApiModel<SearchTypeInfo>> httpObs = searchTypeModel.getSearchTypeInfo(keyword);
        // There is no observeOn, so both subjects emit on the new worker thread rather than the
        // caller's thread.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, searchTypeInfoObs);
                }, throwable -> {
                    excObs.onNext(Utility.parseException(throwable));
                });
    }
}
