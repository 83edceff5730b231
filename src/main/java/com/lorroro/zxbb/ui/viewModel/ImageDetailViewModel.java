/*
 * Loads the data for a photo detail screen and passes results to the view through public
 * PublishSubject fields. initCommentInfo fires three requests, each subscribed on its own new
 * thread so they run at the same time. zip then waits for one result from each and combines them
 * into a single HotAndNewCommentList. requestPhotoLink and delPhoto each issue one request.
 * Responses go through Utility.analysisData, and stream errors go to loadingExceptionObs for the
 * initial load or to toastExceptionObs for the single actions. PublishSubjects only pass on items
 * emitted after subscription, so callers must subscribe before invoking a method.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.GuideListEntity;
import com.lorroro.zxbb.entity.HotAndNewCommentList;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.CommentListModel;
import com.lorroro.zxbb.ui.model.ImageDetailModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ImageDetailViewModel {

    private ImageDetailModel imageDetailModel = new ImageDetailModel();
    private CommentListModel commentListModel = new CommentListModel();

    /**
     * Receives the combined result of initCommentInfo through Utility.analysisData, which is also
     * handed photoDeletedObs.
     */
    public PublishSubject<ApiModel<HotAndNewCommentList>> initCommentInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> photoDeletedObs = PublishSubject.create();

    public void initCommentInfo(String token, String photoId, String type) {
        rx.Observable<ApiModel<Rows<CommentInfo>>> newCommentListRx = commentListModel.getCommentsList(token, photoId, "", type).subscribeOn(Schedulers.newThread());
        rx.Observable<ApiModel<RowsInfo>> hotCommentListRx = commentListModel.getHotComments(token, photoId).subscribeOn(Schedulers.newThread());
        rx.Observable<ApiModel<RowsInfo>> photoDetailInfoRx = imageDetailModel.getPhotoDetail(token, photoId).subscribeOn(Schedulers.newThread());
        // Merges hot comments, the comment list and the photo detail into one result
        Observable.zip(hotCommentListRx, newCommentListRx, photoDetailInfoRx, new Func3<ApiModel<RowsInfo>, ApiModel<Rows<CommentInfo>>, ApiModel<RowsInfo>, ApiModel<HotAndNewCommentList>>() {
            // Parameters arrive in zip order: the first holds the getHotComments response, the
            // second the getCommentsList response and the third the photo detail.
            @Override
            public ApiModel<HotAndNewCommentList> call(ApiModel<RowsInfo> newCommentList, ApiModel<Rows<CommentInfo>> hotCommentList, ApiModel<RowsInfo> photoDetail) {
                ApiModel<HotAndNewCommentList> initCommentInfoModel = new ApiModel<>();
                // A code of 1 marks success, and the combined result is built only when all three
                // responses succeeded.
                if (newCommentList.getCode() == 1 && hotCommentList.getCode() == 1 && photoDetail.getCode() == 1) {
                    ArrayList<CommentInfo> commentInfos = new ArrayList<>();
                    if (newCommentList.getData().top_comment != null) {
                        commentInfos.add(newCommentList.getData().top_comment);
                    }
                    // The list is ordered top comment, then the first response's comments, then
                    // the second response's rows. With a top comment, 3 comments and 10 rows, it
                    // holds 14 items with topNum 1 and hotNum 3, so indexes 1 to 3 are the first
                    // response's comments.
                    commentInfos.addAll(newCommentList.getData().comments);
                    commentInfos.addAll(hotCommentList.getData().getRows());
                    initCommentInfoModel.setCode(1);
                    HotAndNewCommentList hotAndNewCommentList = new HotAndNewCommentList();
                    hotAndNewCommentList.hotNum = newCommentList.getData().comments.size();
                    if (newCommentList.getData().top_comment != null) {
                        hotAndNewCommentList.topNum = 1;
                        hotAndNewCommentList.topCommId = newCommentList.getData().top_comment.id;
                    }
                    // hot_is_over comes from the first response and is_over from the second
                    // response's rows.
                    hotAndNewCommentList.hot_is_over = newCommentList.getData().is_over;
                    hotAndNewCommentList.is_over = hotCommentList.getData().getIs_over();
                    hotAndNewCommentList.commentInfos = commentInfos;
                    hotAndNewCommentList.photoInfo = photoDetail.getData();
                    initCommentInfoModel.setData(hotAndNewCommentList);
                } else {
                    // On failure, the first code other than 1 is reported, checked in parameter
                    // order, and no data is set.
                    if (newCommentList.getCode() != 1) {
                        initCommentInfoModel.setCode(newCommentList.getCode());
                    } else if (hotCommentList.getCode() != 1) {
                        initCommentInfoModel.setCode(hotCommentList.getCode());
                    } else if (photoDetail.getCode() != 1) {
                        initCommentInfoModel.setCode(photoDetail.getCode());
                    }
                }
                return initCommentInfoModel;
            }
        }).subscribe(new Action1<ApiModel<HotAndNewCommentList>>() {
            @Override
            public void call(ApiModel<HotAndNewCommentList> data) {
                Utility.analysisData(data, initCommentInfoObs, photoDeletedObs);
            }
        }, e -> {
            // An error from any of the three requests ends the zip, so one failed call yields no
            // combined result, only a parsed exception on loadingExceptionObs.
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /**
     * Shared by requestPhotoLink and delPhoto for request errors.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<GuideListEntity.GuidesInfo>> requestPhotoLinkObs = PublishSubject.create();
    public void requestPhotoLink(String token, String photoId) {
        Observable<ApiModel<GuideListEntity.GuidesInfo>> requestPhotoLinkRx = imageDetailModel.requestPhotoLink(token, photoId).subscribeOn(Schedulers.newThread());
        requestPhotoLinkRx.subscribeOn(Schedulers.newThread()).subscribe((data) -> Utility.analysisData(data, requestPhotoLinkObs), e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }

    public PublishSubject<ApiModel<String>> delPhotoObs = PublishSubject.create();

    public void delPhoto(String token, String photoId) {
        Observable<ApiModel<String>> delPhotoRx = imageDetailModel.delPhoto(token, photoId).subscribeOn(Schedulers.newThread());
        delPhotoRx.subscribeOn(Schedulers.newThread()).subscribe((data) -> Utility.analysisData(data, delPhotoObs), e -> {
            toastExceptionObs.onNext(Utility.parseException(e));
        });
    }
}
