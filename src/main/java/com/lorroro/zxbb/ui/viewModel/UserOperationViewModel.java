/*
 * Runs follow, unfollow, block and unblock requests for one user through the model, each on a new
 * thread, and pairs the response with the uid it concerns before passing the pair and that
 * action's subject to Utility.analysisData. Errors from any of the four requests go, after
 * Utility.parseException, to one shared toastExceptionObs. Callers should subscribe to the public
 * subjects before calling a method, because a PublishSubject delivers only items emitted after
 * subscription.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.UserOperationModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserOperationViewModel {

    /**
     * One model per view model, used by all four request methods.
     */
    private UserOperationModel userOperationModel = new UserOperationModel();

    public PublishSubject<Pair<ApiModel<String>, String>> followPhotoUserObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> unFollowPhotoUserObs = PublishSubject.create();
    /**
     * Shared by all four actions, so an error alone does not tell which request failed.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<String>, String>> pullBlackUserObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> cancleBlackUserObs = PublishSubject.create();

    public void followPhotoUser(String token, String uid, String act_from, String act_params) {
        // subscribeOn(newThread) starts the request on a new thread, so this method returns
        // without waiting for the response.
        Observable<ApiModel<String>> observable = userOperationModel.followPhotoUser(token, uid, act_from, act_params).subscribeOn(Schedulers.newThread());
        // zip with just(uid) emits one pair for the first response, carrying the uid so listeners
        // know which user it was about; if the request completes without a response, nothing is
        // emitted.
        Observable.zip(observable, Observable.just(uid), (a1, a2) -> {
            return new Pair(a1,a2);
        }).subscribe(model -> {
            Utility.analysisData(model, followPhotoUserObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    public void unFollowPhotoUser(String token, String uid) {
        Observable<ApiModel<String>> observable = userOperationModel.unFollowPhotoUser(token, uid).subscribeOn(Schedulers.newThread());
        Observable.zip(observable, Observable.just(uid), (a1, a2) -> {
            return new Pair(a1,a2);
        }).subscribe(model -> {
            Utility.analysisData(model, unFollowPhotoUserObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    public void pullUserBlack(String token, String uid) {
        Observable<ApiModel<String>> observable = userOperationModel.pullUserBlack(token, uid).subscribeOn(Schedulers.newThread());
        Observable.zip(observable, Observable.just(uid), (a1, a2) -> {
            return new Pair(a1,a2);
        }).subscribe(model -> {
            Utility.analysisData(model, pullBlackUserObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    public void cancleUserBlack(String token, String uid) {
        Observable<ApiModel<String>> observable = userOperationModel.cancleUserBlack(token, uid).subscribeOn(Schedulers.newThread());
        Observable.zip(observable, Observable.just(uid), (a1, a2) -> {
            return new Pair(a1,a2);
        }).subscribe(model -> {
            Utility.analysisData(model, cancleBlackUserObs);
        }, throwable -> {
            toastExceptionObs.onNext(Utility.parseException(throwable));
        });
    }

    public enum FollowFrom {
        follow_from_feed, follow_from_other, unfollow
    }
}
