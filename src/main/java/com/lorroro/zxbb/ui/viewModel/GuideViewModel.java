/*
 * Loads guide data in the background and hands it to the UI through public subjects. Each load
 * method subscribes to a GuideModel observable on a new thread. Success results go through
 * Utility.analysisData into the matching subject, and failures go through Utility.parseException
 * into loadMoreExceptionObs. Callers subscribe to the subjects first, then trigger a load method.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.TagList;
import com.lorroro.zxbb.ui.model.GuideModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class GuideViewModel {
    private GuideModel guideModel = new GuideModel();
    /**
     * Every subject is a PublishSubject, so views must subscribe before calling a load method,
     * because a result emitted earlier is not replayed to late subscribers.
     */
    public PublishSubject<ApiModel<Rows<String>>> loadRecommend = PublishSubject.create();
    public PublishSubject<ApiModel<TagList>> loadTags = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<BannerGuide>>> loadGuideList = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<BannerGuide>>> getAssociateGuideListObs = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<ItemBannerInfo>>> loadBanner = PublishSubject.create();

    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();//加载异常信息
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();//加载异常信息

    public void getRecommend() {
        Observable<ApiModel<Rows<String>>> getRecommend = guideModel.getRecommend().subscribeOn(Schedulers.newThread());
        // No observeOn is applied here, so subscribers receive results on whatever thread the
        // model's observable emits on.
        getRecommend.subscribeOn(Schedulers.newThread())
                .subscribe(
                        (result) -> {
                            Utility.analysisData(result, loadRecommend);
                        },
                        (exception) -> {
                            // All three load methods report their errors to loadMoreExceptionObs,
                            // not loadingExceptionObs.
                            loadMoreExceptionObs.onNext(Utility.parseException(exception));
                        });
    }

    public void getList(String keyword, int page, int indx) {
        // Only a positive indx is sent, as text: indx 3 becomes "3", while 0 or a negative value
        // is passed to the model as null.
        String strIndex = null;
        if (indx > 0) {
            strIndex = String.valueOf(indx);
        }
        Observable<ApiModel<Rows<BannerGuide>>> getList = guideModel.getGuideList(keyword, page,strIndex).subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(
                        (result) -> {
                            Utility.analysisData(result, loadGuideList);
                        },
                        (exception) -> {
                            loadMoreExceptionObs.onNext(Utility.parseException(exception));
                        });
    }

    public void getAssociateGuideList(String keyword, int page, String from) {
        // Unlike getList, the from string is forwarded unchanged, including null.
        Observable<ApiModel<Rows<BannerGuide>>> getList = guideModel.getAssociateGuideList(keyword, page,from).subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(
                        (result) -> {
                            Utility.analysisData(result, getAssociateGuideListObs);
                        },
                        (exception) -> {
                            loadMoreExceptionObs.onNext(Utility.parseException(exception));
                        });
    }
}
