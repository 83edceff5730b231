/*
 * Requests recommended search terms and the tags related to a keyword through SearchModel, each on
 * a new thread. Responses are passed to Utility.analysisData with the matching subject, and errors
 * are converted by Utility.parseException and pushed to loadingExceptionObs. Because
 * PublishSubject does not replay, screens must subscribe before calling either method.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ApiModelList;
import com.lorroro.zxbb.ui.model.SearchModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchViewModel {

    public PublishSubject<ApiModel<ApiModelList<String>>> getRecommendSearchObs = PublishSubject.create();   // 获取热搜推荐subject
    /**
     * Both requests share this error channel, so a subscriber cannot tell from it alone which call
     * failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<AllTagEntity.AllTagInfo>, String>> getRelaSearchObs = PublishSubject.create();    // 获取相联标签的subject
    private SearchModel searchModel = new SearchModel();

    public SearchViewModel() {

    }

    public void getRecommendSearch() {
        Observable<ApiModel<ApiModelList<String>>> getRecommendSearch = searchModel.getRecommendSearch().subscribeOn(Schedulers.newThread());
        getRecommendSearch.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getRecommendSearchObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }


    public void getRelaSearch(String keyword) {
        Observable<ApiModel<AllTagEntity.AllTagInfo>> getRelaSearch = searchModel.getRelaTags(keyword, "1").subscribeOn(Schedulers.newThread());

        // Zipping with Observable.just(keyword) pairs the tags with the keyword they were
        // requested for; just emits once, so at most one pair is produced.
        Observable.zip(getRelaSearch, Observable.just(keyword), (o, o2) -> new Pair<>(o, o2))
        .subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getRelaSearchObs),
                e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }


}
