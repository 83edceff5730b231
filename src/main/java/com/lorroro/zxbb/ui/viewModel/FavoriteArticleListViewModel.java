/*
 * Loads a user's favourited items and removes one favourite, pushing the responses through
 * Utility.analysisData into public PublishSubjects. Both requests run on a new thread, and
 * failures of either call share loadingExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.model.FavoriteArticleListModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FavoriteArticleListViewModel {

    private FavoriteArticleListModel favoriteListModel = new FavoriteArticleListModel();
    public PublishSubject<ApiModel<DiscoveryAndBannerInfo>> getFavoritelListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs= PublishSubject.create();
    public PublishSubject<ApiModel<String>> unCollectPhotoDeadLoadingObs = PublishSubject.create();
    /**
     * startid is passed unchanged to the model, and every call emits into getFavoritelListObs
     * whatever its startid, so callers must track which request a result answers.
     */
    public void getFavoritelList(String ut,String uid,String startid) {
        Observable<ApiModel<DiscoveryAndBannerInfo>> httpObs = favoriteListModel.getFavoriteList(ut,uid,startid) ;
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,getFavoritelListObs)
                        ,throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
    /**
     * Sends a fixed "2" as the second argument along with obj_id. A failed removal is reported on
     * the same subject as a failed list load.
     */
    public void unCollectPhotoDead(String ut,String obj_id) {
        Observable<ApiModel<String>> httpObs = favoriteListModel.DeleteFavorit(ut,"2",obj_id)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,unCollectPhotoDeadLoadingObs)
                        ,throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
