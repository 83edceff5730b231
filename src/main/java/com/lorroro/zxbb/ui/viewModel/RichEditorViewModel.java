/*
 * Runs the rich editor's two network calls, saving edited content and fetching recommended tags,
 * and publishes their results on PublishSubject fields a view subscribes to. Each request method
 * gets an Observable from RichEditorlModel, subscribes on a new thread and passes the response
 * with its matching subject to Utility.analysisData. Failures are turned by Utility.parseException
 * into a Throwable emitted on toastExceptionObs. A PublishSubject only delivers to existing
 * subscribers, so views must subscribe before calling a request method.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.model.RichEditorlModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Describe: 编辑器ViewModel
 */

public class RichEditorViewModel {

    private RichEditorlModel mModel;

    public PublishSubject<ApiModel<UserManagerInfo>> getSaveEditorObs;
    public PublishSubject<ApiModel<List<String>>> getRecommTagObs;
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<Throwable> toastExceptionObs;

    public RichEditorViewModel() {
        this.mModel = new RichEditorlModel();
        getSaveEditorObs = PublishSubject.create();
        getRecommTagObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    //保存编辑内容
    public void releaseRichEditor(String blank_id, String is_origin, String user_tag) {
        // No observeOn is applied, so the result and any error reach the subjects on the worker
        // thread; observers that touch the UI must switch threads themselves.
        Observable<ApiModel<UserManagerInfo>> httpObs = mModel.releaseRichEditor(blank_id, is_origin, user_tag)
                .subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    // Errors go to onNext rather than onError, so a failed save leaves the
                    // subjects open for the next request.
                    Utility.analysisData(data, getSaveEditorObs);
                }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    //获取推荐tag
    public void getRecommTag() {
        Observable<ApiModel<List<String>>> httpObs = mModel.getRecommTag().subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, getRecommTagObs);
                }, e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

}
