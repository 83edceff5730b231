/*
 * Sends article requests through PublishHouseInfoModel and republishes the outcomes on public
 * PublishSubjects. Each method runs its request on a new thread, hands the response and the
 * matching subject to Utility.analysisData, and passes errors through Utility.parseException to an
 * error subject. Fetch failures go to loadExceptionObs and delete failures to toastExceptionObs.
 * PublishSubjects do not replay, so callers must subscribe before calling a method or they miss
 * the result.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.ui.model.PublishHouseInfoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DeleteArticleViewModel {
    private PublishHouseInfoModel publishHouseInfoModel = new PublishHouseInfoModel();

    public PublishSubject<ApiModel<HotNewCommmentInfo>> getCommentInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> deleteArticleObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> loadExceptionObs = PublishSubject.create();

    public PublishSubject<ApiModel<ArticleDetailsEntity.ArticleDetails>> getHouseDetailScanObs = PublishSubject.create();
    /**
     * Fetches article details, always passing 0 as the model's second argument.
     */
    public void getHouseDetailScan(String article_id)
    {
        Observable<ApiModel<ArticleDetailsEntity.ArticleDetails>> getHouseDetailScan =publishHouseInfoModel.getHouseDetailScan(article_id,0)
                .subscribeOn(Schedulers.newThread());
        // Subscribing here starts the request; no Subscription is kept, so this class cannot
        // cancel it.
        getHouseDetailScan.subscribe(data -> Utility.analysisData(data, getHouseDetailScanObs),
                e-> loadExceptionObs.onNext(Utility.parseException(e)));
    }

    public void deleteArticle(String articleId)
    {
        Observable<ApiModel<String>> editHouseInfo = publishHouseInfoModel.deleteArticle(articleId)
                .subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, deleteArticleObs),
                e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public PublishSubject<Pair<ApiModel<String>,String>> deleteArticleInListObs = PublishSubject.create();
    /**
     * Deletes an article and reports its result together with the id it was made for.
     */
    public void deleteArticleInList(String articleId)
    {
        // Zipping with Observable.just(articleId) attaches the id to the response, so a subscriber
        // can tell which article a result belongs to when several deletes run at once; zip emits
        // only once because just yields one item.
        Observable<Pair<ApiModel<String>,String>> editHouseInfo = Observable.zip(publishHouseInfoModel.deleteArticle(articleId),
                Observable.just(articleId),
                (data,id)->{return new Pair<ApiModel<String>,String>(data,id);})
                .subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, deleteArticleInListObs),
                e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getComment(String token,String obj_id) {
        Observable<ApiModel<HotNewCommmentInfo>> commentObs = publishHouseInfoModel.getComment(token,obj_id)
        .subscribeOn(Schedulers.newThread());
        commentObs.subscribe(data -> Utility.analysisData(data, getCommentInfoObs)
                , exc -> loadExceptionObs.onNext(Utility.parseException(exc)));

    }
}
