/*
 * Loads one page of pictures from PhotoListModel, either the user's list (uid, token) or a list
 * chosen by searchType, with each request subscribed on a new thread. Each response is handed to
 * Utility.analysisData together with the subject for that request, and any error goes through
 * Utility.parseException into the shared loadingExceptionObs. Because PublishSubject does not
 * replay, observers must subscribe before calling a load method.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.PictureList;
import com.lorroro.zxbb.ui.model.PhotoListModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PhotoListViewModel {
    private PhotoListModel photoListModel = new PhotoListModel();
    public PublishSubject<ApiModel<PictureList>> getPhotoListObs = PublishSubject.create();
    /**
     * Fed only by getPhotoListHotOrTime, so its pages never mix with getPhotoList results.
     */
    public PublishSubject<ApiModel<PictureList>> getPhotoListHotOrTimeObs = PublishSubject.create();
    /**
     * Shared by both load methods, so an error alone does not tell which request failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public void getPhotoList (String uid , String token , String page){
        Observable<ApiModel<PictureList>> httpObs = photoListModel.getPicList(uid , token , page)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data , getPhotoListObs), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
    public void getPhotoListHotOrTime (String uid , String searchType ,String page){
        Observable<ApiModel<PictureList>> httpObs = photoListModel.getPicListHotOrTime(uid , searchType ,page)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data , getPhotoListHotOrTimeObs), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
}
