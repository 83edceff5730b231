/*
 * Follows or unfollows a topic by question id through AttentionTopicModel, subscribing to each
 * call on a new thread. Utility.analysisData routes follow and unfollow results into separate
 * subjects. Failures from both calls share toastExceptionObs after conversion by
 * Utility.parseException.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.AttentionTopicModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AttentionTopicViewModel {
    private AttentionTopicModel attentionTopicModel = new AttentionTopicModel();

    public PublishSubject<ApiModel<String>> attenTalkObs =  PublishSubject.create();
    public PublishSubject<ApiModel<String>> unAttenTalkObs =  PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public void attentTalk(String questionId) {
        Observable<ApiModel<String>> addAnswer = attentionTopicModel.attentTalk(questionId).subscribeOn(Schedulers.newThread());
        addAnswer.subscribe(data -> Utility.analysisData(data, attenTalkObs),
                e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    /**
     * Keeping its result on unAttenTalkObs, apart from attenTalkObs, lets the screen tell which
     * action finished even when both run close together.
     */
    public void unattentTalk(String questionId) {
        Observable<ApiModel<String>> addAnswer = attentionTopicModel.unattentTalk(questionId).subscribeOn(Schedulers.newThread());
        addAnswer.subscribe(data -> Utility.analysisData(data, unAttenTalkObs),
                e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }
}
