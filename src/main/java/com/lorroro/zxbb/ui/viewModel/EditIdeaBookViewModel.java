/*
 * Exposes three idea-book requests (load by id, edit name and description, delete) as
 * fire-and-forget calls whose outcomes are pushed into public PublishSubjects. Each call
 * subscribes the model's observable on a new thread and hands the response and its target subject
 * to Utility.analysisData. Failures go through Utility.parseException into an exception subject.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.model.EditIdeaBookModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EditIdeaBookViewModel {

    private EditIdeaBookModel editIdeaBookModel = new EditIdeaBookModel();
    /**
     * A PublishSubject replays nothing, so observers must subscribe before the matching request
     * method is called or they miss its result.
     */
    public PublishSubject<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoObs = PublishSubject.create();
    /**
     * Load failures go here, while edit and delete failures go to toastExceptionObs. Errors are
     * sent with onNext, not onError, so the subjects stay open for later calls.
     */
    public PublishSubject<Throwable> loadingExceptionObs= PublishSubject.create();
    public PublishSubject<ApiModel<String>> editIdeaBookObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> deleteIdeaBookObs=PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs=PublishSubject.create();
    public void getIdeaBookInfoById(String ut,long ideabook_id) {
        Observable<ApiModel<UserIdeaBookInfo>> httpObs = editIdeaBookModel.getIdeaBookInfoById(ut,ideabook_id)
                .subscribeOn(Schedulers.newThread());//控制上一次操作的线程
        // No observeOn is applied here, so the subjects emit on the background thread and
        // subscribers must switch threads before touching views.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,getIdeaBookInfoObs)
                        ,throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }
    public void editIdeaBookById(String ut,long id, String desc,String name) {
        Observable<ApiModel<String>> httpObs = editIdeaBookModel.editIdeaBookById(ut,id,desc,name)
                .subscribeOn(Schedulers.newThread());// 控制上一次操作的线程
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,editIdeaBookObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }
    public void delIdeaBookById(String ut,long new_ideabook_id) {
        Observable<ApiModel<String>> httpObs = editIdeaBookModel.delIdeaBookById(ut,new_ideabook_id)
                .subscribeOn(Schedulers.newThread());// 控制上一次操作的线程
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(apiModel ->  Utility.analysisData(apiModel,deleteIdeaBookObs),
                        throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));;
    }
}
