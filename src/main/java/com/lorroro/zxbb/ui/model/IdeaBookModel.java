/*
 * Requests the idea book list of the user given by uid, with the caller's token. The call goes to
 * the top-level Api interface rather than to a nested service interface.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class IdeaBookModel {

    public Observable<ApiModel<IdeaBookList>> getIdeaBookList(String token, String uid) {
        return RetrofitFactory.createFastJsonClass(Api.class)
                .getIdeaBookList(token,
                        uid);
    }

}
