/*
 * Wraps two Retrofit calls: a paged banner list from Api.TopicBanner and one activity's details
 * from Api.ActivityDetail. Each call creates a fresh FastJson-based service and returns its
 * Observable.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ActivityModel {

	/**
	 * Unlike the detail models, which pass page numbers as strings, this method takes the page as
	 * an int and hands it to getActivity as is.
	 */
	public Observable<ApiModel<Rows<BannerActivity>>> LoadList(int page) {
		return RetrofitFactory.createFastJsonClass(Api.TopicBanner.class).getActivity(page);
	}

	public Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getActivityDetail(String activity_id) {
		return RetrofitFactory.createFastJsonClass(Api.ActivityDetail.class).getActivityDetail(activity_id);
	}
}
