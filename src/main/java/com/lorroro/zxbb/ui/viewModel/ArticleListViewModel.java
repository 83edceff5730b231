/*
 * Exposes three article-list requests to the screen as fire-and-forget calls. Each method gets an
 * Observable from ArticleListModel and subscribes to it on a new thread. The response goes through
 * Utility.analysisData into that method's own PublishSubject. Failures from all three requests
 * share loadingExceptionObs. A PublishSubject replays nothing, so observers must subscribe before
 * a request starts.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleAndBlankInfoList;
import com.lorroro.zxbb.entity.HArticleInfoList;
import com.lorroro.zxbb.ui.model.ArticleListModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * @Package com.lorroro.zxbb.ui.viewModel
 */

public class ArticleListViewModel {
    private ArticleListModel articleListModel = new ArticleListModel();

    /**
     * Values reach subscribers from the request's background thread, because nothing here switches
     * back to the main thread.
     */
    public PublishSubject<ApiModel<HArticleInfoList>> getArticleListObs = PublishSubject.create();

    public PublishSubject<ApiModel<ArticleAndBlankInfoList>> getArticleAndBlankListObs = PublishSubject.create();

    // 最热或最新列表
    public PublishSubject<ApiModel<ArticleAndBlankInfoList>> getArticleAndBlankListHotOrTimeObs = PublishSubject.create();

    /**
     * All three requests share this subject, so an observer cannot tell from it alone which call
     * failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public void getArticleList(String token, String page, String uid) {
        Observable<ApiModel<HArticleInfoList>> httpObs = articleListModel.getArticleList(token, page, uid)
                .subscribeOn(Schedulers.newThread());

        // Subscribing is what starts the request. The raw ApiModel goes to Utility.analysisData
        // along with the target subject, while an error is converted by Utility.parseException and
        // pushed to loadingExceptionObs instead.
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getArticleListObs),
                e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getArticleListNew(String token, String page, String uid) {
        Observable<ApiModel<ArticleAndBlankInfoList>> httpObs = articleListModel.getArticleListNew(token, page, uid)
                .subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getArticleAndBlankListObs),
                e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    /**
     * Takes its arguments in a different order from the other two methods: uid comes first and
     * there is no token, and searchType is passed to the model unchanged.
     */
    public void getArticleListHotOrTime(String uid, String searchType, String page) {
        Observable<ApiModel<ArticleAndBlankInfoList>> httpObs = articleListModel.getArticleListHotOrTime(uid, searchType, page)
               .subscribeOn(Schedulers.newThread());

       httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getArticleAndBlankListHotOrTimeObs),
               e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
}
