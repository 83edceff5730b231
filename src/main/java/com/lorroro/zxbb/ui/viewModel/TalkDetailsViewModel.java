/*
 * Loads a talk's details together with a page of its answers, or a further answer page on its own,
 * and publishes the outcome on public PublishSubjects. getMergeTalk zips the detail request and
 * the answer request into one ApiModel of MergeTalkList that goes to mMergeMsgListObs, while
 * getMoreAnswer sends a single answer page to moreAnswerListObs. Their errors go to
 * loadingExceptionObs and loadMoreExceptionObs respectively, so a subscriber can tell a failed
 * first load from a failed page load. Both methods read the current user token from JApplication
 * at the moment they are called.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.TalkAnswerListBean;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.activity.talkdetail.MergeTalkList;
import com.lorroro.zxbb.ui.model.TalkDetailsModel;
import com.lorroro.zxbb.utils.Utility;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TalkDetailsViewModel {
    private TalkDetailsModel msgDetailsListModel;


    public PublishSubject<ApiModel<MergeTalkList>> mMergeMsgListObs;
    public PublishSubject<ApiModel<TalkAnswerListBean>> moreAnswerListObs;
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<Throwable> loadMoreExceptionObs;

    public static final int SORT_BY_NEW = 0;
    public static final int SORT_BY_HOT = 1;
    /**
     * An origin value fixed at construction and sent with every detail request.
     */
    private String from;

    public TalkDetailsViewModel(String from) {
        this.from = from;
        msgDetailsListModel = new TalkDetailsModel();
        mMergeMsgListObs = PublishSubject.create();
        moreAnswerListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        loadMoreExceptionObs = PublishSubject.create();

    }


    public void getMergeTalk(String q_id, int page, int type) {
        Observable<ApiModel<TalkDetails>> msgListHeadObs = msgDetailsListModel.getTalkDetails(JApplication.getInstance().getCurrentUserToken(), q_id, from).subscribeOn(Schedulers.newThread());

        Observable<ApiModel<TalkAnswerListBean>> msgListBodyObs = msgDetailsListModel.getAnswerList(JApplication.getInstance().getCurrentUserToken(), q_id, String.valueOf(page), type).subscribeOn(Schedulers.newThread());

        // zip waits until both requests have emitted and then combines their first responses. If
        // either request errors, the combiner never runs and the error goes to
        // loadingExceptionObs.
        Observable.zip(msgListHeadObs, msgListBodyObs, (msgHeadApiModel, msgBodyApiModel) -> {
            ApiModel<MergeTalkList> initMergeTagUserModel = new ApiModel<>();
            // Success needs code 1 from both responses; otherwise the head's code wins over the
            // body's and data stays unset. For example, head 1 with body 0 gives 0, and head 2
            // with body 0 gives 2.
            if (msgHeadApiModel.code == 1 && msgBodyApiModel.code == 1) {
                initMergeTagUserModel.code = 1;
                MergeTalkList mergeTalkList = new MergeTalkList();
                mergeTalkList.talkHead = msgHeadApiModel.data;
                mergeTalkList.talkAnswerList = msgBodyApiModel.data;
                initMergeTagUserModel.data = mergeTalkList;
            } else if (msgHeadApiModel.code != 1) {
                initMergeTagUserModel.code = msgHeadApiModel.code;
            } else if (msgBodyApiModel.code != 1) {
                initMergeTagUserModel.code = msgBodyApiModel.code;
            } else {
                Logger.t("").e("");
            }
            return initMergeTagUserModel;
        }).subscribe(new Action1<ApiModel<MergeTalkList>>() {
            @Override
            public void call(ApiModel<MergeTalkList> data) {
                Utility.analysisData(data, mMergeMsgListObs);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                loadingExceptionObs.onNext(Utility.parseException(e));
            }
        });
    }


    public void getMoreAnswer(String q_id, int page, int type) {
        Observable<ApiModel<TalkAnswerListBean>> msgListBodyObs = msgDetailsListModel.getAnswerList(JApplication.getInstance().getCurrentUserToken(), q_id, String.valueOf(page), type).subscribeOn(Schedulers.newThread());
        // The answer page goes to moreAnswerListObs rather than the merged subject, so a page load
        // does not re-send the talk details.
        msgListBodyObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, moreAnswerListObs),
                e -> loadMoreExceptionObs.onNext(Utility.parseException(e)));
    }


}
