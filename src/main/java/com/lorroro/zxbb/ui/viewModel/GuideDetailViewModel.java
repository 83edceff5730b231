/*
 * Asks GuideDetailModel whether a guide is favorited, runs the request off the calling thread, and
 * publishes the parsed answer on isGuideFavoriteObs or the parsed error on toastExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IsFavoriteInfo;
import com.lorroro.zxbb.ui.model.GuideDetailModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class GuideDetailViewModel {
    private GuideDetailModel guideDetailModel;
    public PublishSubject<ApiModel<IsFavoriteInfo>> isGuideFavoriteObs;
    public PublishSubject<Throwable> toastExceptionObs;

    public GuideDetailViewModel() {
        guideDetailModel = new GuideDetailModel();
        isGuideFavoriteObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    /**
     * 查询专辑是否被收藏
     */
    public void isGuideFavorite(String guideId) {
        // Each call starts an independent request, so results from rapid repeated calls arrive in
        // whatever order the requests finish.
        Observable<ApiModel<IsFavoriteInfo>> requestDebug = guideDetailModel.isGuideFavorite(guideId).subscribeOn(Schedulers.newThread());
        requestDebug.subscribeOn(Schedulers.newThread()).subscribe(
                requestDebugData -> Utility.analysisData(requestDebugData, isGuideFavoriteObs),
                throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
        );
    }
}
