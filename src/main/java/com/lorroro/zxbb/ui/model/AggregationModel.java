/*
 * Tag-search data for Api.newSearch: one method returns the aggregation list for a key and object,
 * the other returns the share info for a label. Both build a FastJson-based service per call and
 * return its Observable.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.searchTag.base.Aggregation;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;

public class AggregationModel {
	public Observable<ApiModel<ArrayList<Aggregation>>> getAggregationList(String user_id, String key, String obj_id) {
		return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getAggregation(user_id, key, obj_id);
	}

	/**
	 * The returned ShareInfoChangeable is the same type that ShareDialog takes through
	 * newInstance.
	 */
	public Observable<ApiModel<ShareInfoChangeable>> getTagShareInfo(String user_id, String label) {
		return RetrofitFactory.createFastJsonClass(Api.newSearch.class).getTagShareInfo(user_id, label);
	}
}
