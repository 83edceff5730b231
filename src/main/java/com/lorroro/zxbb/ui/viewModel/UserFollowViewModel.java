/*
 * Fetches the list of users another user follows through UserFollowModel. It has a first-load
 * method and a paged method, and each emits into its own PublishSubject from a new background
 * thread. Paged failures reach both loadMoreExceptionObs and toastExceptionObs, while first-load
 * failures reach only loadingExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserFollowList;
import com.lorroro.zxbb.ui.model.UserFollowModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserFollowViewModel {

    private UserFollowModel userFollowModel = new UserFollowModel();

    /**
     * 个人信息->他人关注
     */
    public PublishSubject<ApiModel<UserFollowList>> userFollowObs = PublishSubject.create();
    /**
     * Observers must subscribe before getUserFollow is called, because a PublishSubject does not
     * replay items emitted earlier.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public PublishSubject<ApiModel<UserFollowList>> userFollowLoadMoreObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    /**
     * 获取他人关注
     */
    public void getUserFollow(String token,String uid){

        Observable<ApiModel<UserFollowList>> httpObs = userFollowModel.getUserFollow(token,uid);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data,userFollowObs),
                        e -> loadingExceptionObs.onNext(Utility.parseException(e)));
    }

    public void getUserFollow(String token, String uid, String start_id){
        // start_id tells the model where the next page starts, and the result goes to
        // userFollowLoadMoreObs instead of userFollowObs.
        Observable<ApiModel<UserFollowList>> httpObs = userFollowModel.getUserFollow(token,uid,start_id);
        httpObs.subscribeOn(Schedulers.newThread()).
                subscribe(data -> Utility.analysisData(data, userFollowLoadMoreObs),
                        e ->{
                            // parseException is called separately for each of the two subjects.
                            loadMoreExceptionObs.onNext(Utility.parseException(e));
                            toastExceptionObs.onNext(Utility.parseException(e));
                        });
    }

}
