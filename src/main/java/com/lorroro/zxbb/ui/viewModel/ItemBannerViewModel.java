/*
 * Fetches banner items for the given background on a new thread. A response is passed to
 * Utility.analysisData with loadBanner, and parsed request errors are emitted on
 * loadingExceptionObs. Callers must subscribe to both subjects before calling getBanner, because
 * PublishSubjects do not replay earlier items.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.ItemBannerModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ItemBannerViewModel {
    private ItemBannerModel itemBannerModel = new ItemBannerModel();

    public PublishSubject<ApiModel<Rows<ItemBannerInfo>>> loadBanner = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public void getBanner(String background) {
        Observable<ApiModel<Rows<ItemBannerInfo>>> getList = itemBannerModel.getBanner(background).subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread()).subscribe((data) -> Utility.analysisData(data, loadBanner), e -> {
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }
}
