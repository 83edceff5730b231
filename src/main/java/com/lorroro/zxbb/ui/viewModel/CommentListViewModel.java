/*
 * Loads comment lists through CommentListModel on background threads and publishes each outcome on
 * one of several PublishSubject fields for a UI layer to observe. initCommentInfo fetches two
 * sources in parallel and merges them into one HotAndNewCommentList. loadMoreComment and
 * loadMoreHotComment each fetch a single page. Successful responses pass through
 * Utility.analysisData together with the target subject and photoDeletedObs, while failures go to
 * the exception subjects. Because the fields are PublishSubjects, an observer has to subscribe
 * before a request starts, or it misses that emission.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.HotAndNewCommentList;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.CommentListModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CommentListViewModel {
    private CommentListModel commentListModel;

    /**
     * Receives the raw, unparsed error of a failed loadMoreComment, alongside the parsed one that
     * goes to toastExceptionObs.
     */
    public PublishSubject<Throwable> loadMoreExceptionObs;
    public PublishSubject<ApiModel<Rows<CommentInfo>>> loadMoreCommentObs;
    public PublishSubject<Throwable> toastExceptionObs;
    public PublishSubject<ApiModel<String>> photoDeletedObs;
    public PublishSubject<ApiModel<List<CommentInfo>>> loadMoreHotCommentObs;
    /**
     * Receives parsed errors from initCommentInfo only.
     */
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ApiModel<HotAndNewCommentList>> initCommentInfoObs;

    public CommentListViewModel() {
        commentListModel = new CommentListModel();
        loadMoreExceptionObs = PublishSubject.create();
        loadMoreCommentObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
        photoDeletedObs = PublishSubject.create();
        loadMoreHotCommentObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        initCommentInfoObs = PublishSubject.create();
    }

    public void initCommentInfo(String longin_token, String comment_list_Id,final String sort) {
        Observable<ApiModel<Rows<CommentInfo>>> getCommentList=commentListModel.getCommentsList(longin_token, comment_list_Id, "", sort).subscribeOn(Schedulers.newThread());
        Observable<ApiModel<RowsInfo>> getHotComments=commentListModel.getHotComments(longin_token, comment_list_Id).subscribeOn(Schedulers.newThread());
        // Combine the hot comments (with the optional pinned one first) and the regular list into one result
        Observable.zip(getHotComments,getCommentList, new Func2<ApiModel<RowsInfo>, ApiModel<Rows<CommentInfo>>,ApiModel<HotAndNewCommentList>>() {
            @Override
            public ApiModel<HotAndNewCommentList> call(ApiModel<RowsInfo> newCommentList, ApiModel<Rows<CommentInfo>> hotCommentList) {
                ApiModel<HotAndNewCommentList> initCommentInfoModel=new ApiModel<>();
                // Data is built only when both codes are 1. Example: a top comment, 3 hot comments
                // and 10 rows give a 14-item list with topNum 1 and hotNum 3, so the regular rows
                // start at index 4.
                if (newCommentList.getCode()==1&&hotCommentList.getCode()==1){
                    ArrayList<CommentInfo> commentInfos=new ArrayList<CommentInfo>();
                    if (newCommentList.getData().top_comment!=null){
                        commentInfos.add(newCommentList.getData().top_comment);
                    }
                    commentInfos.addAll(newCommentList.getData().comments);
                    commentInfos.addAll(hotCommentList.getData().getRows());
                    initCommentInfoModel.setCode(1);
                    HotAndNewCommentList hotAndNewCommentList=new HotAndNewCommentList();
                    // hotNum counts hot comments only, not the pinned one; topNum and topCommId
                    // are left untouched when there is no top comment.
                    hotAndNewCommentList.hotNum=newCommentList.getData().comments.size();
                    if (newCommentList.getData().top_comment!=null){
                        hotAndNewCommentList.topNum=1;
                        hotAndNewCommentList.topCommId=newCommentList.getData().top_comment.id;
                    }
                    hotAndNewCommentList.hot_is_over=newCommentList.getData().is_over;
                    hotAndNewCommentList.is_over=hotCommentList.getData().getIs_over();
                    hotAndNewCommentList.commentInfos=commentInfos;
                    initCommentInfoModel.setData(hotAndNewCommentList);
                }else if (newCommentList.getCode()!=1){
                    initCommentInfoModel.setCode(newCommentList.getCode());
                }else if (hotCommentList.getCode()!=1){
                    initCommentInfoModel.setCode(hotCommentList.getCode());
                }
               return initCommentInfoModel;
            }
        }).subscribe(new Action1<ApiModel<HotAndNewCommentList>>() {
            @Override
            public void call(ApiModel<HotAndNewCommentList> data) {
                // No observeOn is applied, so this runs on the background thread that delivered
                // the zipped result, and subject observers receive values on that thread.
                Utility.analysisData(data,initCommentInfoObs,photoDeletedObs);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                loadingExceptionObs.onNext(Utility.parseException(e));
            }
        });
    }

    public void loadMoreComment(String longin_token, String comment_list_Id, String id,String sort) {
        Observable<ApiModel<Rows<CommentInfo>>> commentListModelObservable = commentListModel.getCommentsList(longin_token, comment_list_Id, id,sort).subscribeOn(Schedulers.newThread());
        commentListModelObservable.subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel data) {
                        Utility.analysisData(data, loadMoreCommentObs, photoDeletedObs);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failure is reported twice, parsed for a toast and raw on
                        // loadMoreExceptionObs, so listeners of either subject see every failed
                        // load-more.
                        toastExceptionObs.onNext(Utility.parseException(e));
                        loadMoreExceptionObs.onNext(e);
                    }
                });
    }

    /**
     * Unlike the other two requests this takes no sort or id, and its errors reach only
     * toastExceptionObs.
     */
    public void loadMoreHotComment(String longin_token, String comment_list_Id) {
        Observable<ApiModel<List<CommentInfo>>> commentListModelObservable = commentListModel.getHotCommentList(longin_token, comment_list_Id).subscribeOn(Schedulers.newThread());
        commentListModelObservable.subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel data) {
                        Utility.analysisData(data, loadMoreHotCommentObs, photoDeletedObs);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        toastExceptionObs.onNext(Utility.parseException(e));
                    }
                });
    }

}
