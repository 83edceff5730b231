/*
 * Logs out on a new thread, handing the response to Utility.analysisData with logOutObs and
 * emitting parsed errors on toastExceptionObs. Subscribe to both before calling logOut, since
 * PublishSubjects do not replay earlier items.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.LogOutModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LogOutViewModel {
    private LogOutModel logOutModel = new LogOutModel();
    public PublishSubject<ApiModel<String>> logOutObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public void logOut() {
        Observable<ApiModel<String>> logOut = logOutModel.logOut().subscribeOn(Schedulers.newThread());
        logOut.subscribe((data) -> {
            Utility.analysisData(data, logOutObs);
        }, e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }
}
