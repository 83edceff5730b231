/*
 * Loads the guide, home and activity lists from ClubModel for the UI, each request on a new
 * thread, and hands each response to Utility.analysisData with its own PublishSubject. All three
 * requests send their failures, after Utility.parseException, into the one shared
 * loadingExceptionObs, so a subscriber cannot tell from that subject alone which load failed.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ActivityList;
import com.lorroro.zxbb.ui.bean.GuideList;
import com.lorroro.zxbb.ui.bean.HomeInfo;
import com.lorroro.zxbb.ui.model.ClubModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ClubViewModel {
    private ClubModel clubModel = new ClubModel();
    /**
     * The field shares its name with the method getLiveGuide; Java keeps field and method names
     * apart, so both compile.
     */
    public PublishSubject<ApiModel<GuideList>> getLiveGuide = PublishSubject.create();
    public PublishSubject<ApiModel<List<HomeInfo>>> getHomeList = PublishSubject.create();
    public PublishSubject<ApiModel<ActivityList>> getFunList = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();


    public void getLiveGuide(String act, int gender_id) {
        Observable<ApiModel<GuideList>> httpObs = clubModel.LoadClub(act, gender_id).subscribeOn(Schedulers.newThread());
        // subscribeOn is applied twice here; the call nearest the source picks the thread, a new
        // one either way, and emissions stay on it because there is no observeOn.
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(apiModel -> Utility.analysisData(apiModel, getLiveGuide), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
    public void getHomeList(String act) {
        Observable<ApiModel<List<HomeInfo>>> httpObs = clubModel.loadHome(act).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(apiModel -> Utility.analysisData(apiModel, getHomeList), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
    public void getActivityList(String act) {
        Observable<ApiModel<ActivityList>> httpObs = clubModel.loadFun(act).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(apiModel -> Utility.analysisData(apiModel, getFunList), e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }
}
