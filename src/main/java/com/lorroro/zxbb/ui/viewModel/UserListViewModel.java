/*
 * Loads one page of a user list (blocked, followed or fans), chosen by a type constant, from
 * UserListModel on a new thread. Each response goes through Utility.analysisData into userListObs,
 * and each failure goes through Utility.parseException into toastExceptionObs. Because these are
 * PublishSubjects, observers must subscribe before calling userList, or they miss that call's
 * result.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FansInfoEntity;
import com.lorroro.zxbb.ui.model.UserListModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UserListViewModel {
    public static final int TYPE_BLACK_LIST = 0;
    public static final int TYPE_FOLLOW_LIST = 1;
    public static final int TYPE_FANS_LIST = 2;

    private UserListModel userListModel;

    public UserListViewModel() {
        userListModel = new UserListModel();
    }

    public PublishSubject<ApiModel<FansInfoEntity.HZUserInfos>> userListObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();


    /**
     * startId is passed on to every branch, but uid is only used for the follow and fans lists.
     */
    public void userList(int type, String startId, String uid) {
        Observable<ApiModel<FansInfoEntity.HZUserInfos>> userList = null;
        switch (type){
            case TYPE_BLACK_LIST:
                userList = userListModel.banList(startId).subscribeOn(Schedulers.newThread());
                break;
            case TYPE_FOLLOW_LIST:
                userList = userListModel.followList(uid,startId).subscribeOn(Schedulers.newThread());
                break;
            case TYPE_FANS_LIST:
                userList = userListModel.fansList(uid,startId).subscribeOn(Schedulers.newThread());
                break;
        }
        // A type other than the three constants leaves userList null, so the call then does
        // nothing and neither subject emits.
        if(userList != null)
            userList.subscribe(data -> Utility.analysisData(data, userListObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));

    }
}
