/*
 * Picks one of three GetOldPhotoModel queries from the type and activity_id arguments, runs it on
 * a new thread, and publishes the parsed result on getOldPhotoObs or the parsed error on
 * loadingExceptionObs. Every branch feeds the same pair of subjects, so a subscriber cannot tell
 * which query produced a result.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity;
import com.lorroro.zxbb.ui.model.GetOldPhotoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 获取老作品的数据源
 */
public class GetOldPhotoViewModel {
    private GetOldPhotoModel getOldPhotoModel;
    public PublishSubject<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getOldPhotoObs;
    public PublishSubject<Throwable> loadingExceptionObs;

    public GetOldPhotoViewModel() {
        getOldPhotoModel = new GetOldPhotoModel();
        getOldPhotoObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
    }

    public void getOldPhoto(String type, int limit, String activity_id, String page, String uid) {
        Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getOldPhoto;
        // These two types send only page and uid, ignoring limit and activity_id; putting the
        // literal first means a null type falls to the else branch instead of throwing.
        if ("answer_activity".equals(type) || "blank_activity".equals(type)) {
            getOldPhoto = getOldPhotoModel.getBlankOldPhoto(page, uid).subscribeOn(Schedulers.newThread());
        } else {
            // TextUtils.isEmpty treats null and "" alike, so either selects the article query and
            // limit is used without an activity id.
            if (TextUtils.isEmpty(activity_id))
                getOldPhoto = getOldPhotoModel.getArticleOldPhoto(limit, page, uid).subscribeOn(Schedulers.newThread());
            else
                getOldPhoto = getOldPhotoModel.getActivityOldPhoto(limit, activity_id, page, uid).subscribeOn(Schedulers.newThread());
        }

        // The subscription is made once, after the branch has chosen the observable.
        getOldPhoto.subscribe(
                data -> Utility.analysisData(data, getOldPhotoObs),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable))
        );

    }
}
