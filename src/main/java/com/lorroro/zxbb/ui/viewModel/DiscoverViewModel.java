/*
 * Wraps discovery-screen requests from DiscoverModel in RxJava subscriptions and republishes their
 * outcomes through public PublishSubject fields that a view subscribes to. Each request method
 * subscribes on a new thread and hands a successful response, together with its target subject, to
 * Utility.analysisData. A failure goes through Utility.parseException and becomes an event on an
 * exception subject. Because a PublishSubject only delivers items emitted after subscription,
 * observers must attach before a request method is called.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.BannerFindEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.homepage.discovery.MergeTagUser;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.model.DiscoverModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DiscoverViewModel {
    private DiscoverModel discoverModel;
    public PublishSubject<ApiModel<BannerFindEntity.BannerFindInfo>> getDiscoverBanner;
    public PublishSubject<ApiModel<MergeTagUser>> mMergeTagUserObs;
    /**
     * Receives parsed failures of getBanner and of first-page getDiscoveryInfo calls, so this
     * subject alone does not tell a view which request failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ApiModel<List<RowsInfo>>> getDiscoverPhoto;
    /**
     * Receives parsed failures only from getDiscoveryInfo calls whose page is greater than 1.
     */
    public PublishSubject<Throwable> toastExceptionObs;
    public PublishSubject<ApiModel<DiscoveryAndBannerInfo>> getDiscoveryInfoObs;

    public DiscoverViewModel() {
        this.discoverModel = new DiscoverModel();
        this.getDiscoverBanner = PublishSubject.create();
        this.mMergeTagUserObs = PublishSubject.create();
        this.loadingExceptionObs = PublishSubject.create();
        this.getDiscoverPhoto = PublishSubject.create();
        this.toastExceptionObs = PublishSubject.create();
        this.getDiscoveryInfoObs = PublishSubject.create();
    }

    public void getBanner(String token) {
        Observable<ApiModel<BannerFindEntity.BannerFindInfo>> httpObs = this.discoverModel.getBanner(token).subscribeOn(Schedulers.newThread());
        // No observeOn is applied here, so both callbacks run on whatever thread the model's
        // Observable emits on.
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(new Action1<ApiModel<BannerFindEntity.BannerFindInfo>>() {
            public void call(ApiModel<BannerFindEntity.BannerFindInfo> objectApiModel) {
                Utility.analysisData(objectApiModel, DiscoverViewModel.this.getDiscoverBanner);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                DiscoverViewModel.this.loadingExceptionObs.onNext(Utility.parseException(throwable));
            }
        });
    }

    public void getDiscoveryInfo(String token, final int page) {
        Observable<ApiModel<DiscoveryAndBannerInfo>> httpObs = this.discoverModel.getDiscoveryInfo(token, page).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(new Action1<ApiModel<DiscoveryAndBannerInfo>>() {
            public void call(ApiModel<DiscoveryAndBannerInfo> discoveryAndBannerInfoApiModel) {
                Utility.analysisData(discoveryAndBannerInfoApiModel, DiscoverViewModel.this.getDiscoveryInfoObs);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                // Errors while loading further pages are shown as a toast, first-page errors as a loading error
                if (page > 1) {
                    DiscoverViewModel.this.toastExceptionObs.onNext(Utility.parseException(throwable));
                } else {
                    DiscoverViewModel.this.loadingExceptionObs.onNext(Utility.parseException(throwable));
                }
            }
        });
    }
}
