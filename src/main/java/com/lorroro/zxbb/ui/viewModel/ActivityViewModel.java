/*
 * Loads the activity page's data through ActivityModel and ItemBannerModel and reports the results
 * on subjects that a view subscribes to. getFamily fetches list page 1 and banner set "3" in
 * parallel and zips them into one FamilyBase response for loadBase. getList fetches a given page
 * for loadList, and getActivityDetails fetches one activity for getActivityDetailObs. Transport
 * errors from getFamily and getActivityDetails go to loadingExceptionObs, and errors from getList
 * go to loadMoreExceptionObs, each converted by Utility.parseException. The view must subscribe
 * first, because a PublishSubject replays nothing.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.activityPage.FamilyBase;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.ActivityModel;
import com.lorroro.zxbb.ui.model.ItemBannerModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ActivityViewModel {
    private ActivityModel activityModel;
    private ItemBannerModel itemBannerModel;
    public PublishSubject<ApiModel<Rows<BannerActivity>>> loadList;
    public PublishSubject<ApiModel<FamilyBase>> loadBase;

    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<Throwable> loadMoreExceptionObs;
    public PublishSubject<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getActivityDetailObs;

    public ActivityViewModel() {
        activityModel = new ActivityModel();
        itemBannerModel = new ItemBannerModel();
        loadList = PublishSubject.create();
        loadBase = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        loadMoreExceptionObs = PublishSubject.create();
        getActivityDetailObs = PublishSubject.create();
    }

    public void getFamily() {

        Observable<ApiModel<Rows<BannerActivity>>> getList = activityModel.LoadList(1)
                .subscribeOn(Schedulers.newThread());

        Observable<ApiModel<Rows<ItemBannerInfo>>> getBannser = itemBannerModel.getBanner("3")
                .subscribeOn(Schedulers.newThread());


        // zip waits until both requests have answered and then emits one combined result. If
        // either request errors, the whole zip errors and only the throwable reaches
        // loadingExceptionObs.
        Observable.zip(getList, getBannser, new Func2<ApiModel<Rows<BannerActivity>>, ApiModel<Rows<ItemBannerInfo>>, ApiModel<FamilyBase>>() {
            @Override
            public ApiModel<FamilyBase> call(ApiModel<Rows<BannerActivity>> listApiModel, ApiModel<Rows<ItemBannerInfo>> bannerApiModel) {
                ApiModel<FamilyBase> apiModel = new ApiModel<FamilyBase>();
                // A code of 1 counts as success, and FamilyBase is built only when both codes are
                // 1. Otherwise the list's failure code wins: list 3 with banner 4 gives 3, and
                // list 1 with banner 4 gives 4. On failure, data stays unset.
                if (listApiModel.code == 1 && bannerApiModel.code == 1) {
                    FamilyBase base = new FamilyBase();
                    base.bannerActivities = listApiModel.data.getRows();
                    // is_over is taken from the list response only.
                    base.is_over = listApiModel.data.getIs_over();
                    base.bannerInfoList = bannerApiModel.data.getRows();
                    apiModel.data = base;
                    apiModel.code = 1;
                } else if (listApiModel.code != 1) {
                    //list状态失败
                    apiModel.code = listApiModel.code;
                } else if (bannerApiModel.code != 1) {
                    //banner状态失败
                    apiModel.code = bannerApiModel.code;
                }
                return apiModel;
            }
        }).subscribe(data -> {
            Utility.analysisData(data, loadBase);
        }, throwable -> {
            loadingExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    /**
     * getFamily already requests page 1, and this passes page to LoadList unchanged.
     */
    public void getList(int page) {
        Observable<ApiModel<Rows<BannerActivity>>> getList = activityModel.LoadList(page)
                .subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread()).
                subscribe(data -> {
                    Utility.analysisData(data, loadList);
                }, throwable -> {
                    loadMoreExceptionObs.onNext(Utility.parseException(throwable));
                });
    }

    /**
     * Its errors share loadingExceptionObs with getFamily, so a listener on that subject cannot
     * tell which call failed.
     */
    public void getActivityDetails(String activity_id) {
        Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getActivityDetail = activityModel.getActivityDetail(activity_id)
                .subscribeOn(Schedulers.newThread());
        getActivityDetail.subscribeOn(Schedulers.newThread()).
                subscribe(data -> {
                    Utility.analysisData(data, getActivityDetailObs);
                }, throwable -> {
                    loadingExceptionObs.onNext(Utility.parseException(throwable));
                });
    }
}
