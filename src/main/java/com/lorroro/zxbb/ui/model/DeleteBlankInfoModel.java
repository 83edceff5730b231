/*
 * Deletes a blank article by id through Api.Blank. The token comes from JApplication's current
 * user at call time, not from the caller.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class DeleteBlankInfoModel {
    public Observable<ApiModel<String>> deleteBlank(String articleId){
        return RetrofitFactory.createFastJsonClass(Api.Blank.class).deleteBlank(JApplication.getInstance().getCurrentUserToken(),articleId);
    }
}
