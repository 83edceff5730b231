/*
 * Sends comment add, delete, pin and unpin requests through AddAndDeleteCommentModel and reports
 * each outcome on a public PublishSubject that the UI subscribes to. Every action method runs its
 * request on a new thread, zips the single response with the local value it concerns, and hands
 * the pair to Utility.analysisData together with objectDeleteObs. Failures are converted by
 * Utility.parseException and published on toastExceptionObs, which all four actions share.
 * Subscribers must attach before an action is called, because a PublishSubject does not replay
 * items emitted earlier.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.ui.bean.PostResultWithId;
import com.lorroro.zxbb.ui.model.AddAndDeleteCommentModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AddAndDeleteCommentViewModel {
    /**
     * One model instance is reused by all four requests.
     */
    private AddAndDeleteCommentModel addAndDeleteCommentModel = new AddAndDeleteCommentModel();
    /**
     * Emits the server response paired with the CommentInfo the caller passed in, so the
     * subscriber gets both together without looking the comment up.
     */
    public PublishSubject<Pair<ApiModel<PostResultWithId>, CommentInfo>> addCommentObs = PublishSubject.create();
    /**
     * Delete, pin and unpin results each carry the comment_id that was acted on as the second
     * element of the pair.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> delCommentObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> topCommentObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> delTopCommentObs = PublishSubject.create();
    /**
     * Shared error channel for all four actions; items have already passed through
     * Utility.parseException.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    /**
     * Passed as the extra argument to every Utility.analysisData call here, so all four actions
     * share it.
     */
    public PublishSubject<ApiModel<String>> objectDeleteObs = PublishSubject.create();

    public void  addComment(String user_token, String obj_type, String parent_id, String obj_id, String content,String act_from,String act_params,CommentInfo commentInfo){
        // subscribeOn moves the request to a fresh thread, and nothing here switches back with
        // observeOn, so the subjects' subscribers are called on that background thread.
        Observable<ApiModel<PostResultWithId>> addComment = addAndDeleteCommentModel.addComment(user_token, obj_type, parent_id, obj_id, content,act_from,act_params)
                .subscribeOn(Schedulers.newThread());
        // Observable.just emits exactly one item, so zip produces a single pair per request (the
        // one response matched with this commentInfo) and then completes.
        Observable<CommentInfo> commentObservable = Observable.just(commentInfo);
        // If the request errors, zip errors too, and the error consumer publishes to
        // toastExceptionObs instead of emitting any result.
        Observable.zip(addComment, commentObservable, new Func2<ApiModel<PostResultWithId>, CommentInfo, Pair<ApiModel<PostResultWithId>, CommentInfo>>() {
            @Override
            public Pair<ApiModel<PostResultWithId>, CommentInfo> call(ApiModel<PostResultWithId> postReplyModelApiModel, CommentInfo commentInfo) {
                return new Pair<>(postReplyModelApiModel, commentInfo);
            }
        })
                .subscribe(data -> Utility.analysisData(data, addCommentObs, objectDeleteObs), e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public void  delComment(String user_token, String photo_id, String comment_id){
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.delComment(user_token, photo_id, comment_id)
                .subscribeOn(Schedulers.newThread());
        // Pairs comment_id with the response, because a plain ApiModel<String> result does not
        // itself say which comment it concerns.
        Observable<String> obsId = Observable.just(comment_id);
        Observable.zip(delComment, obsId, new Func2<ApiModel<String>, String, Pair<ApiModel<String>, String>>() {
            @Override
            public Pair<ApiModel<String>, String> call(ApiModel<String> stringInfoModel, String s) {
                return new Pair<>(stringInfoModel,s);
            }
        })
                .subscribe(data -> Utility.analysisData(data, delCommentObs, objectDeleteObs), e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public void  topComment(String user_token, String photo_id, String comment_id){
        // Same request, zip and publish shape as delComment; only the model call and the target
        // subject, topCommentObs, differ.
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.topComment(user_token, photo_id, comment_id)
                .subscribeOn(Schedulers.newThread());
        Observable<String> obsId = Observable.just(comment_id);
        Observable.zip(delComment, obsId, new Func2<ApiModel<String>, String, Pair<ApiModel<String>, String>>() {
            @Override
            public Pair<ApiModel<String>, String> call(ApiModel<String> stringInfoModel, String s) {
                return new Pair<>(stringInfoModel,s);
            }
        })
                .subscribe(data -> Utility.analysisData(data, topCommentObs, objectDeleteObs), e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

    public void  delTopComment(String user_token, String photo_id, String comment_id){
        // Unpin counterpart of topComment; its result is published on delTopCommentObs.
        Observable<ApiModel<String>> delComment = addAndDeleteCommentModel.delTopComment(user_token, photo_id, comment_id)
                .subscribeOn(Schedulers.newThread());
        Observable<String> obsId = Observable.just(comment_id);
        Observable.zip(delComment, obsId, new Func2<ApiModel<String>, String, Pair<ApiModel<String>, String>>() {
            @Override
            public Pair<ApiModel<String>, String> call(ApiModel<String> stringInfoModel, String s) {
                return new Pair<>(stringInfoModel,s);
            }
        })
                .subscribe(data -> Utility.analysisData(data, delTopCommentObs, objectDeleteObs), e -> toastExceptionObs.onNext(Utility.parseException(e)));
    }

}
