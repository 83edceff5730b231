package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.SetStateModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SetStateViewModel {

    public PublishSubject<ApiModel<String>> setState = PublishSubject.create();  // 设置状态的subject
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();    // 设置状态出错的subject
    SetStateModel model = new SetStateModel();      // 设置状态的model

    public SetStateViewModel() {

    }

    /**
     * 设置状态的viwModel
     *
     * @param state 需要设置的状态
     */
    public void setState(final int state) {
        // Each call makes its own subscription; no observeOn is applied here, so callbacks arrive
        // off the main thread.
        Observable<ApiModel<String>> httpObs = model.setState(state).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, setState),
                        (throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))));
    }
}
