/*
 * Three list calls on Api.UserList. All of them return FansInfoEntity.HZUserInfos and forward
 * start_id unchanged.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FansInfoEntity;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class UserListModel {

    /**
     * banList sends only start_id. fansList and followList also forward a uid, and none of the
     * three sends a token.
     */
    public Observable<ApiModel<FansInfoEntity.HZUserInfos>> banList(String start_id){
        return RetrofitFactory.createFastJsonClass(Api.UserList.class)
                .banList(start_id);
    }
    public Observable<ApiModel<FansInfoEntity.HZUserInfos>> fansList(String uid,String start_id){
        return RetrofitFactory.createFastJsonClass(Api.UserList.class)
                .fansList(uid,start_id);
    }
    public Observable<ApiModel<FansInfoEntity.HZUserInfos>> followList(String uid,String start_id){
        return RetrofitFactory.createFastJsonClass(Api.UserList.class)
                .followList(uid,start_id);
    }
}
