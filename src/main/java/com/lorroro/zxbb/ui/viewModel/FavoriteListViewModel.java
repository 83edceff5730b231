/*
 * Fetches a user's favourites for an obj_type in two modes chosen by overload: a first load, and a
 * load-more that also takes start_id. Each mode has its own result and error subjects, so a view
 * can tell a fresh list from an appended page. Results pass through Utility.analysisData and
 * errors through Utility.parseException.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.FavoriteList;
import com.lorroro.zxbb.ui.model.FavoriteListModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FavoriteListViewModel {

    private FavoriteListModel  favoriteListModel = new FavoriteListModel();
    /**
     * Fed only by the first-load overload, whose failures go to loadingExceptionObs and never to
     * toastExceptionObs.
     */
    public PublishSubject<ApiModel<FavoriteList>> favoriteListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs= PublishSubject.create();
    public PublishSubject<ApiModel<FavoriteList>> favoriteListLoadMoreObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptionObs= PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs= PublishSubject.create();
    public void getFavoriteList(String ut ,String uid,String obj_type) {
        Observable< ApiModel<FavoriteList>> httpObs = favoriteListModel.getFavoriteList(ut,uid,obj_type);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,favoriteListObs)
                        ,throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));

    }
    /**
     * A load-more failure is published twice, to loadMoreExceptionObs and to toastExceptionObs,
     * each from a separate Utility.parseException call on the same throwable.
     */
    public void getFavoriteList(String ut ,String uid,String obj_type,String start_id) {
        Observable< ApiModel<FavoriteList>> httpObs = favoriteListModel.getFavoriteList(ut,uid,obj_type,start_id);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,favoriteListLoadMoreObs)
                        ,throwable -> {loadMoreExceptionObs.onNext(Utility.parseException(throwable));
                            toastExceptionObs.onNext(Utility.parseException(throwable));});
    }
}
