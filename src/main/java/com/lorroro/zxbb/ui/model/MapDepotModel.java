/*
 * Searches the depot on Api.MapDeport by keyword and page, loads hot and regular recommended tags,
 * and runs tag searches through one of two endpoints.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class MapDepotModel {

    public Observable<ApiModel<InjoyActivityInfo>> getMapDeportList(String keyword, int page, int search_type) {
        return RetrofitFactory.createFastJsonClass(Api.MapDeport.class)
                .getMapDeportList(keyword, page, search_type);
    }
    public Observable<ApiModel<HotTagInfo>> getHotRecommTag() {
        return RetrofitFactory.createFastJsonClass(Api.MapDeport.class)
                .getHotRecommTag();
    }

    public Observable<ApiModel<HotTagInfo>> getRecommTag() {
        return RetrofitFactory.createFastJsonClass(Api.MapDeport.class)
                .getRecommTag();
    }

    /**
     * isSearch picks the endpoint: true calls getTagSearchResultNew, false calls
     * getTagSearchResult, with the same arguments. For example, isSearch false with page 2 sends
     * keyword, 2, search_type, from and index to getTagSearchResult.
     */
    public Observable<ApiModel<InjoyActivityInfo>> getTagSearchResult(String keyword, int page, int search_type,String from,String index,boolean isSearch) {
        return isSearch?
                RetrofitFactory.createFastJsonClass(Api.MapDeport.class)
                .getTagSearchResultNew(keyword, page, search_type,from,index):
                RetrofitFactory.createFastJsonClass(Api.MapDeport.class)
                        .getTagSearchResult(keyword, page, search_type,from,index);

    }

}
