/*
 * Loads a user's idea book list on a new thread and hands the response to Utility.analysisData
 * with getIdeaBookListObs as target. Request errors are parsed and pushed to loadingExceptionObs,
 * both on the background thread.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookList;
import com.lorroro.zxbb.ui.model.IdeaBookModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class IdeaBookViewModel {

    private IdeaBookModel ideaBookModel = new IdeaBookModel();
    public PublishSubject<ApiModel<IdeaBookList>> getIdeaBookListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public IdeaBookViewModel() {
        super();
    }

    /**
     * Each call starts a separate request, so overlapping calls can emit their results in either
     * order.
     */
    public void getIdeaBookList(String token, String uid) {
        Observable<ApiModel<IdeaBookList>> httpObs = ideaBookModel.getIdeaBookList(token, uid).subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, getIdeaBookListObs);
                }, e -> {
                    loadingExceptionObs.onNext(Utility.parseException(e));
                });
    }
}
