/*
 * Serves the comment views. Liking and disliking a comment go through Api.Behaveior, and the
 * comment lists go through the Api interface itself via createCapiClass. The two hot-comment calls
 * load the same topic's hot comments, one wrapped in RowsInfo and one as a plain List of
 * CommentInfo. The class keeps no state.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class CommentListModel {

    /**
     * This is the same disLikeObj call that BehaviorModel.disLike makes, with the token passed
     * first and parent_id fourth.
     */
    public Observable<ApiModel<String>> commentDisLike(String token, String obj_type,
                                                String obj_id, String parent_id, String act_from, String act_params) {
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .disLikeObj(token, obj_type, obj_id, parent_id,  act_from, act_params);
    }
    public Observable<ApiModel<String>> commentLike(String hhz_token,String obj_type,String obj_id,String parent_id,String act_from,String act_params ){
        return RetrofitFactory
                .createFastJsonClass(Api.Behaveior.class)
                .likeObj(hhz_token, obj_type, obj_id, parent_id, act_from, act_params);
    }

    /**
     * lastId and sortType are forwarded unchanged, and no default is used when either is null or
     * empty. The result is Rows of CommentInfo.
     */
    public Observable<ApiModel<Rows<CommentInfo>>> getCommentsList(String hhz_token, String topic_id, String lastId, String sortType){
        return RetrofitFactory
                .createCapiClass(Api.class)
                .getCommentsList(hhz_token, topic_id, lastId, sortType);
    }

    public Observable<ApiModel<RowsInfo>> getHotComments(String hhz_token, String topic_id){
        return RetrofitFactory
                .createCapiClass(Api.class)
                .getHotComments(hhz_token, topic_id);
    }

    public Observable<ApiModel<List<CommentInfo>>> getHotCommentList(String hhz_token, String topic_id){
        return RetrofitFactory
                .createCapiClass(Api.class)
                .getHotCommentList(hhz_token, topic_id);
    }


}
