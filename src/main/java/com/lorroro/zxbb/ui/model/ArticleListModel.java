/*
 * Article lists from the base Api, in three forms. Two methods take a page number and search type;
 * the third pages by last_id and a type. All are forwarded unchanged to a freshly built
 * FastJson-based service.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleAndBlankInfoList;
import com.lorroro.zxbb.entity.HArticleInfoList;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class ArticleListModel {
	public Observable<ApiModel<HArticleInfoList>> getArticleList(String user_id, String page, String searchType) {
		return RetrofitFactory.createFastJsonClass(Api.class).getArticleList(user_id, page, searchType);
	}

	public Observable<ApiModel<ArticleAndBlankInfoList>> getArticleListNew(String user_id, String page, String searchType) {
		return RetrofitFactory.createFastJsonClass(Api.class).getArticleListNew(user_id, page, searchType);
	}

	/**
	 * This method pages by last_id instead of a page number, and its parameter order differs from
	 * the other two.
	 */
	public Observable<ApiModel<ArticleAndBlankInfoList>> getArticleListHotOrTime(String last_id, String type, String user_id) {
		return RetrofitFactory.createFastJsonClass(Api.class).getArticleListHotOrTime(last_id, type, user_id);
	}
}
