/*
 * Deletes a blank article or fetches its detail through Api.RichEditorDetail. Each call reads the
 * current user's token from JApplication. The detail comes back typed as
 * ActivityDetailsEntity.ActivityDetailsInfo. DeleteBlankInfoModel deletes the same kind of id
 * through Api.Blank instead.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class BlankDetailModel {
    public Observable<ApiModel<String>> deleteBlank(String blank_id) {
        return RetrofitFactory.createFastJsonClass(Api.RichEditorDetail.class)
                .deleteBlank(JApplication.getInstance().getCurrentUserToken(),blank_id);
    }

    public Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> blankDetail(String blank_id) {
        return RetrofitFactory.createFastJsonClass(Api.RichEditorDetail.class)
                .getBlankDetail(JApplication.getInstance().getCurrentUserToken(),blank_id);
    }
}
