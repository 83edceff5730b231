/*
 * Comment actions on an object (add, delete, pin and unpin), each forwarded to the base Api
 * service built with the FastJson factory. The caller supplies the token explicitly rather than
 * the model reading the current user.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.PostResultWithId;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AddAndDeleteCommentModel {
    /**
     * All seven arguments are passed positionally in the same order. Only addComment returns a
     * PostResultWithId; the other three actions return a plain string payload.
     */
    public Observable<ApiModel<PostResultWithId>> addComment(String token, String obj_type, String parent_id, String obj_id, String content, String act_from, String act_params) {
        return RetrofitFactory.createFastJsonClass(Api.class).AddComment(token, obj_type, parent_id, obj_id, content, act_from, act_params);
    }

    public Observable<ApiModel<String>> delComment(String token, String obj_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).DeleteComment(token, obj_id, comment_id);
    }

    public Observable<ApiModel<String>> topComment(String token, String obj_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).TopComment(token, obj_id, comment_id);
    }

    /**
     * Takes the same token, object id and comment id as topComment, but calls DelTopComment.
     */
    public Observable<ApiModel<String>> delTopComment(String token, String obj_id, String comment_id) {
        return RetrofitFactory.createFastJsonClass(Api.class).DelTopComment(token, obj_id, comment_id);
    }
}
