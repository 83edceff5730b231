/*
 * Deletes blanks through DeleteBlankInfoModel and publishes each result on a PublishSubject. Both
 * methods run their request on a new thread, pass the response and a result subject to
 * Utility.analysisData, and send errors through Utility.parseException to toastExceptionObs.
 * PublishSubjects do not replay, so observers must subscribe before a call.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.DeleteBlankInfoModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DeleteBlankViewModel {
    private DeleteBlankInfoModel deleteBlankInfoModel = new DeleteBlankInfoModel();

    public PublishSubject<ApiModel<String>> deleteBlankObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public void deleteBlank(String BlankId)
    {
        Observable<ApiModel<String>> editHouseInfo = deleteBlankInfoModel.deleteBlank(BlankId)
                .subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, deleteBlankObs),
                e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public PublishSubject<Pair<ApiModel<String>,String>> deleteBlankInListObs = PublishSubject.create();
    public void deleteBlankInList(String blankId)
    {
        // Zipping the response with the id lets subscribers to deleteBlankInListObs tell which
        // blank a result is for; zip emits once, because Observable.just yields one item.
        Observable<Pair<ApiModel<String>,String>> editHouseInfo = Observable.zip(deleteBlankInfoModel.deleteBlank(blankId),
                Observable.just(blankId),
                (data,id)->{return new Pair<ApiModel<String>,String>(data,id);})
                .subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, deleteBlankInListObs),
                e-> toastExceptionObs.onNext(Utility.parseException(e)));
    }
}
