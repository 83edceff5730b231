/*
 * Sends a complaint report, built from the message, origin, type, device and app details, through
 * AnalysisModel on a new thread. It reports the result through two public subjects: responses go
 * via Utility.analysisData to addComplainObs, and failures go via Utility.parseException to
 * toastExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.AnalysisModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnalysisViewModel {
    private AnalysisModel analysisModel = new AnalysisModel();

    public PublishSubject<ApiModel<String>> addComplainObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();


    public void addComplain(String msg,
                            String from,
                            String type,
                            String phone_type,
                            String phone_ver,
                            String app_ver,
                            String dest){
        Observable<ApiModel<String>> addComplain = analysisModel.addComplain(msg, from, type, phone_type, phone_ver, app_ver, dest)
                .subscribeOn( Schedulers.newThread());
        // Subscribe to both subjects before calling, since a PublishSubject drops items sent
        // before anyone listens.
        addComplain.subscribe(data -> Utility.analysisData(data, addComplainObs),
                throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
