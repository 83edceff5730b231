/*
 * Wraps two Api.RichEditor calls: releasing the content identified by blank_id with its is_origin
 * flag and user tag, and fetching recommended tags as a list of strings.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class RichEditorlModel {


    /**
     * No token is added here, unlike in the publish models; the three strings go to the service
     * unchanged.
     */
    public  Observable<ApiModel<UserManagerInfo>> releaseRichEditor(String blank_id, String is_origin, String user_tag) {
        return RetrofitFactory.createFastJsonClass(Api.RichEditor.class).
                releaseRichEditor(blank_id, is_origin, user_tag);
    }

    public  Observable<ApiModel<List<String>>> getRecommTag( ) {
        return RetrofitFactory.createFastJsonClass(Api.RichEditor.class).
                getRecommTag();
    }
}
