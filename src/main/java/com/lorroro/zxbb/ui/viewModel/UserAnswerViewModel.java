/*
 * Fetches another user's answer list through UserAnswerModel and pushes each outcome into public
 * PublishSubjects that the UI subscribes to. There are two list sources, an unfiltered list and
 * one filtered by hot or time. Each has a first-load method and a paged method, and first loads
 * and paged loads feed separate subjects so observers can tell a refresh from an append.
 * PublishSubject only delivers items emitted after subscription, so observers must subscribe
 * before calling any fetch method.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserAnswerList;
import com.lorroro.zxbb.ui.model.UserAnswerModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserAnswerViewModel{

    /**
     * One model instance serves every request from this view model.
     */
    private UserAnswerModel userAnswerModel = new UserAnswerModel();

    /**
     * 个人信息->他人回答
     */
    public PublishSubject<ApiModel<UserAnswerList>> userAnswerObs = PublishSubject.create();
    public PublishSubject<ApiModel<UserAnswerList>> userAnswerHotOrTimeObs = PublishSubject.create();
    /**
     * Both first-load methods share this subject, so a failure here does not say which list
     * failed.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public PublishSubject<ApiModel<UserAnswerList>> userAnswerLoadMoreObs = PublishSubject.create();
    public PublishSubject<ApiModel<UserAnswerList>> userAnswerLoadMoreHotOrTimeObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();
    /**
     * Each paged failure is emitted here as well as on loadMoreExceptionObs, so two observers can
     * react to one error.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    /**
     * 获取他人的回答
     */

    public void getUserAnswer(String token,String uid){

        Observable<ApiModel<UserAnswerList>> httpObs = userAnswerModel.getUserAnswer(token,uid);
        // Each call starts a new thread and nothing here moves emissions elsewhere, so subscribers
        // receive results on that background thread.
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data,userAnswerObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));
        }

    public void getUserAnswer(String token, String uid, String start_id){
        // start_id tells the model where the next page begins, and the result goes to
        // userAnswerLoadMoreObs instead of userAnswerObs.
        Observable<ApiModel<UserAnswerList>> httpObs = userAnswerModel.getUserAnswer(token,uid,start_id);
        httpObs.subscribeOn(Schedulers.newThread()).
                subscribe(data -> Utility.analysisData(data, userAnswerLoadMoreObs),
                        e ->{
                            loadMoreExceptionObs.onNext(Utility.parseException(e));
                            toastExceptionObs.onNext(Utility.parseException(e));
                        });
    }

    /**
     * 获取按照热门和时间筛选回答列表
     */
    public void getUserAnswerHotOrTime(String uid,String searchType){

        Observable<ApiModel<UserAnswerList>> httpObs = userAnswerModel.getUserAnswerHotOrTime(uid,searchType);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data,userAnswerHotOrTimeObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getUserAnswerHotOrTime(String uid,String searchType,String page){
        Observable<ApiModel<UserAnswerList>> httpObs = userAnswerModel.getUserAnswerHotOrTime(uid,searchType,page);
        httpObs.subscribeOn(Schedulers.newThread()).
                subscribe(data -> Utility.analysisData(data, userAnswerLoadMoreHotOrTimeObs),
                        e ->{
                            loadMoreExceptionObs.onNext(Utility.parseException(e));
                            toastExceptionObs.onNext(Utility.parseException(e));
                        });
    }
}
