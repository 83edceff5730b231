/*
 * Loads an answer page by starting three requests in parallel on new threads and zipping them into
 * one ApiModel<AnswerAndCommentList>. The three requests fetch the answer detail, its hot comments
 * and a page of ordinary comments. The zip emits only after all three have answered. The combined
 * model then goes through Utility.analysisData to loadAnswerAndList, and an error in any request
 * goes through Utility.parseException to loadingExceptionObs. The from value given to the
 * constructor is passed with every answer-detail request.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.AnswerAndCommentList;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerListBean;
import com.lorroro.zxbb.ui.model.AnswerModel;
import com.lorroro.zxbb.ui.model.CommentListModel;
import com.lorroro.zxbb.utils.Utility;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnswerViewModel {
    private CommentListModel commentListModel;
    private AnswerModel answerModel;
    public PublishSubject<ApiModel<RowsInfo>> loadArticleListObs;
    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ApiModel<AnswerListBean>> loadMoreCommentObs;
    public PublishSubject<ApiModel<AnswerAndCommentList>> loadAnswerAndList;

    private String from;

    public AnswerViewModel (String from) {
        this.from = from;
        commentListModel = new CommentListModel();
        answerModel = new AnswerModel();
        loadArticleListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        loadAnswerAndList = PublishSubject.create();
    }

    /**
     * lastId and sortType shape only the ordinary comment page; the hot comments request takes
     * just the token and answer id.
     */
    public void getAnswerInfoAndList(String token, String answerId, String lastId, String sortType){
        Observable<ApiModel<RowsInfo>> getAnswerObj = answerModel.getAnswerDetil(token, answerId, from)
                .subscribeOn( Schedulers.newThread());
        Observable<ApiModel<RowsInfo>> getHotComments = commentListModel.getHotComments(token, answerId)
                .subscribeOn( Schedulers.newThread());
        Observable<ApiModel<AnswerListBean>> getCommentList = answerModel.getCommentsList(token, answerId, lastId, sortType)
                .subscribeOn( Schedulers.newThread());
        // When a response code is not 1, only that code is kept and data stays null. The
        // comment-list code wins, then hot comments, then the detail, so a comment-list code of 2
        // with a detail code of 3 yields 2.
        Observable.zip(getAnswerObj, getHotComments, getCommentList, (rowsInfoApiModel, newCommentList, rowsApiModel) -> {
            ApiModel<AnswerAndCommentList> model = new ApiModel<>();
            if (rowsApiModel.code == 1 && newCommentList.code ==1 &&  rowsInfoApiModel.code == 1 ) {
                // Merged order is the top comment, then hot comments, then ordinary rows. For
                // example, a top comment, 3 hot and 10 rows give 14 items, and the first 1+3 are
                // the top and hot ones.
                ArrayList<CommentInfo> commentInfos = new ArrayList<>();
                if (newCommentList.getData().top_comment != null) {
                    commentInfos.add(newCommentList.getData().top_comment);
                }
                if (newCommentList.getData().comments != null && newCommentList.getData().comments.size() > 0) {
                    commentInfos.addAll(newCommentList.getData().comments);
                }
                if (rowsApiModel.data.rows != null && rowsApiModel.data.rows.size() > 0) {
                   commentInfos.addAll(rowsApiModel.data.rows);
                }
                model.code = 1;
                AnswerAndCommentList info = new AnswerAndCommentList();
                // hotNum and topNum let the caller find the top and hot sections at the head of
                // commentInfos; topNum and topCommId stay unset when there is no top comment.
                info.hotNum = newCommentList.getData().comments != null ? newCommentList.getData().comments.size() : 0;
                if (newCommentList.getData().top_comment != null) {
                    info.topNum = 1;
                    info.topCommId = newCommentList.getData().top_comment.id;
                }
                // The hot and ordinary comment responses each carry their own is_over flag, and
                // both are copied separately.
                info.hot_is_over = newCommentList.getData().is_over;
                info.is_over = rowsApiModel.data.is_over;
                info.rowsInfo = rowsInfoApiModel.data;
                info.commentInfos = commentInfos;
                model.data = info;
            } else if (rowsApiModel.code != 1) {
                model.code = rowsApiModel.code;
            } else if (newCommentList.code != 1){
                model.code = newCommentList.code;
            } else if (rowsInfoApiModel.code != 1) {
                model.code = rowsInfoApiModel.code;
            } else {
                Logger.t("").e("");
            }
            return model;
        }).subscribe(data -> Utility.analysisData(data, loadAnswerAndList),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

}
