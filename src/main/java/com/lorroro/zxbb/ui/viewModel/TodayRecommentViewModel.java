/*
 * Fetches recommended photo data for a date on a new thread and republishes it, paired with that
 * date, through getRecommendPhotoObs; a failed request is converted by Utility.parseException and
 * pushed to loadingErrorObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.ui.model.TodayRecommentModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TodayRecommentViewModel {
    private TodayRecommentModel todayRecommentModel = new TodayRecommentModel();

    public PublishSubject<Pair<ApiModel<RecommendEntity.RecommendInfo>, String>> getRecommendPhotoObs = PublishSubject.<Pair<ApiModel<RecommendEntity.RecommendInfo>, String>>create();
    public PublishSubject<Throwable> loadingErrorObs = PublishSubject.<Throwable>create();

    public void getRecommendPhoto(String date) {
        Observable<ApiModel<RecommendEntity.RecommendInfo>> editArticleQA = todayRecommentModel.getRecommendPhoto(date).subscribeOn(Schedulers.newThread());
        // Zipping with Observable.just(date) attaches the requested date to the response, so
        // listeners can tell which day a result belongs to.
        Observable.zip(editArticleQA, Observable.just(date), (t, t2) -> new Pair<>(t, t2)).subscribe(t -> {
            Utility.analysisData(t, getRecommendPhotoObs);
        }, (t) -> {
            loadingErrorObs.onNext(Utility.parseException(t));
        });
    }
}
