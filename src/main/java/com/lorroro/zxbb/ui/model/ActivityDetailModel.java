/*
 * Data source for an activity's photo lists. Each method builds a FastJson-based Retrofit service
 * for Api.ActivityDetail and returns the request as an Observable, always passing "30" as the
 * final argument.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ActivityDetailModel {

	/**
	 * Page and activity id are passed through as strings unchanged. The hot and latest lists
	 * differ only in the endpoint called.
	 */
	public Observable<ApiModel<InjoyActivityInfo>> getHotList(String page, String activity_id) {
		return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getHotList(page, activity_id, "30");
	}

	public Observable<ApiModel<InjoyActivityInfo>> getLatestList(String page, String activity_id) {
		return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getLatestList(page, activity_id, "30");
	}
}
