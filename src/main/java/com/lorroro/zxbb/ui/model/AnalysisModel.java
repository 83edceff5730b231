/*
 * Sends a complaint report through Api.Analysis, passing the user, parent id, device platform,
 * make, system version, comment and reason through unchanged.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AnalysisModel {
	public Observable<ApiModel<String>> addComplain(String user_id, String parent_id, String platform, String make, String sys_version, String comment, String reason) {
		return RetrofitFactory.createFastJsonClass(Api.Analysis.class).addComplain(user_id, parent_id, platform, make, sys_version, comment, reason);
	}
}
