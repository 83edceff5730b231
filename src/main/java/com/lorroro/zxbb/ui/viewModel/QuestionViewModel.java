/*
 * Fetches questions through QuestionModel on a new thread and relays the response to
 * getQuestionsObs via Utility.analysisData, or the parsed error to loadingExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.model.QuestionModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class QuestionViewModel {
    private QuestionModel questionModel = new QuestionModel();
    public PublishSubject<ApiModel<RowsInfo>> getQuestionsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    /**
     * token, uid and startid are passed through unchecked; since both outputs are PublishSubjects,
     * listeners must already be subscribed when this is called.
     */
    public void getQuestionList(String token, String uid,String startid) {
        Observable<ApiModel<RowsInfo>> httpobs = questionModel.getQuestions(token, uid, startid).subscribeOn(Schedulers.newThread());
        httpobs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                            Utility.analysisData(data, getQuestionsObs);
                        },
                        e -> {
                            loadingExceptionObs.onNext(Utility.parseException(e));
                        });
    }
}
