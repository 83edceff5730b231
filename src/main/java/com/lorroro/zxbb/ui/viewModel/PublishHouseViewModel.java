/*
 * Publishes a house article. publish sends the article id through PublishHouseInfoModel on a new
 * thread, passes the reply with publishArticleObs to Utility.analysisData, and pushes parsed
 * errors into toastExceptionObs. Views must subscribe to both subjects before calling publish,
 * since PublishSubject does not replay earlier items.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.model.PublishHouseInfoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishHouseViewModel {
    private PublishHouseInfoModel  publishHouseInfoModel = new PublishHouseInfoModel();
    public PublishSubject<ApiModel<UserManagerInfo>> publishArticleObs = PublishSubject.create();
    public PublishSubject<Throwable>                   toastExceptionObs       = PublishSubject.create();


    public void publish(String articleId){
        Observable<ApiModel<UserManagerInfo>> obs = publishHouseInfoModel.publishArticle(articleId).subscribeOn(Schedulers.newThread());
        obs.subscribe(data -> Utility.analysisData(data,  publishArticleObs)
                , e -> toastExceptionObs.onNext(Utility.parseException(e)));

    }
}
