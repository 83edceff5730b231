/*
 * Reads, edits and deletes one idea book, identified by its long id, through Api.IdeaBook. Each
 * call takes the caller's hhz_token. An edit sends description and name together in one request.
 * The read returns a UserIdeaBookInfo, while edit and delete return only ApiModel<String>.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import rx.Observable;

public class EditIdeaBookModel {

    public Observable<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoById(String hhz_token,long ideabook_id){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).getIdeaBookInfoById(hhz_token,ideabook_id);
    }

    public Observable<ApiModel<String>> editIdeaBookById(String hhz_token, long ideabook_id, String description, String name){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).editIdeaBookById(hhz_token,ideabook_id,description,name);
    }

    public Observable<ApiModel<String>> delIdeaBookById(String hhz_token,long ideabook_id){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).delIdeaBookById(hhz_token,ideabook_id);
    }

}
