/*
 * Sends a web login request with the token on a new thread, passing the response through
 * Utility.analysisData to loginSuccessObs and any error, after Utility.parseException, to
 * loginFailedObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.WebLoginModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class WebLoginViewModel {

    private WebLoginModel webLoginModel = new WebLoginModel();
    public PublishSubject<ApiModel<String>> loginSuccessObs = PublishSubject.create();
    public PublishSubject<Throwable> loginFailedObs = PublishSubject.create();

    public void loginWeb(String token) {
        Observable<ApiModel<String>> mLoginWeb = webLoginModel.loginWeb(token).subscribeOn(Schedulers.newThread());
        // Subscribers must be attached before loginWeb is called, since the subjects keep no
        // earlier items.
        mLoginWeb.subscribe(model -> {
            Utility.analysisData(model, loginSuccessObs);
        }, throwable -> {
            loginFailedObs.onNext(Utility.parseException(throwable));
        });
    }
}
