/*
 * Idea-book favorites: listing favorites, removing a collected photo, listing smart tags. The two
 * read methods build their Api.IdeaBook service with createYapiClass. The two removal methods use
 * createFastJsonClass.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class AllCollectPhotoModel {
	public Observable<ApiModel<InjoyActivityInfo>> getAllFavoriteList(String user_id, String tags, String last_id) {
		return RetrofitFactory.createYapiClass(Api.IdeaBook.class).getAllFavoriteList(user_id, tags, last_id);
	}

	public Observable<ApiModel<String>> unCollectPhotoDead(String user_id, String obj_type, String obj_id) {
		return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).unCollectPhotoDead(user_id, obj_type, obj_id);
	}

	public Observable<ApiModel<String>> unCollectPhotoInIdeaBook(String user_id, long id, String ibp_ids) {
		// The id arrives as a long and is forwarded with a constant 2 as the last argument.
		return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).unCollectPhotoInIdeaBook(user_id, id, ibp_ids, 2);
	}

	public Observable<ApiModel<HotTagInfo>> getIntelligentTag() {
		return RetrofitFactory.createYapiClass(Api.IdeaBook.class).getIntelligentTag();
	}
}
