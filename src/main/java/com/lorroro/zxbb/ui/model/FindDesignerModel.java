/*
 * Loads the designer areas, and a designer list filtered by area_id that starts from startid. Both
 * go through Api.FindDesigner with the caller's token. The two calls share no state and may be
 * made in either order.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.DesignerAreaInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class FindDesignerModel {
    public Observable<ApiModel<DesignerAreaInfo>> getDesignerAreas(String hhz_token){
        return RetrofitFactory.createFastJsonClass(Api.FindDesigner.class).getDesignerAreas(hhz_token);
    }

    public Observable<ApiModel<DayAdminEntity.DayAdminInfo>> getDesignerList(String hhz_token, String startid, String area_id){
        return RetrofitFactory.createFastJsonClass(Api.FindDesigner.class).getDesignerList(hhz_token,startid,area_id);
    }

}
