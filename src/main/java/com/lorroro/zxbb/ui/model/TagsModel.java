/*
 * Thin layer over the Api.Tag interface. Each method forwards its arguments to the interface
 * method of the same name and returns the Observable, so the caller decides when to subscribe and
 * on which scheduler.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.TagClickImageEntity;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class TagsModel {
    public Observable<ApiModel<AllTagEntity.AllTagInfo>> getAllTags(String time) {
        return RetrofitFactory.createFastJsonClass(Api.Tag.class).getAllTags(time);
    }

    public Observable<ApiModel<AllTagEntity.AllTagInfo>> getTagOfActivitys() {
        return RetrofitFactory.createFastJsonClass(Api.Tag.class).getTagOfActivitys();
    }

    public Observable<ApiModel<ZoneTagEntity>> getElseTag() {
        return RetrofitFactory.createFastJsonClass(Api.Tag.class).getElseTag();
    }

    public Observable<ApiModel<ZoneTagEntity>> getZoneTag(String force) {
        return RetrofitFactory.createFastJsonClass(Api.Tag.class).getZoneTag(force);
    }

    /**
     * Unlike the four methods above, this method and getTagDefault get Api.Tag from
     * createFapiClass instead of createFastJsonClass. Keep each method paired with its factory
     * when editing.
     */
    public Observable<ApiModel<TagClickImageEntity>> getAssociationResult(String keyword, String s_type) {
        return RetrofitFactory.createFapiClass(Api.Tag.class).getAssociationResult(keyword, s_type);
    }

    public Observable<ApiModel<TagClickImageEntity>> getTagDefault(String type) {
        return RetrofitFactory.createFapiClass(Api.Tag.class).getTagDefault(type);
    }
}
