/*
 * Lists the user's idea books and saves photos into one, either an existing book chosen by its
 * long id or a new book created in the same request. All calls go through Api.IdeaBook with the
 * caller's token. The single-photo methods take one photo_id. The plural methods take photo_ids as
 * one string plus an int obj_type. The class holds no state.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookListWithSortTag;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.util.ArrayList;

import rx.Observable;

public class CreateAndCollectToIdeaBookModel {
    public Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> getIdeaBookList(String hhz_token, String photo_id){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).getIdeaBookList(hhz_token, photo_id);
    }


    /**
     * filter_ideabook_id is passed as a long, unchanged, in place of the photo_id that
     * getIdeaBookList sends.
     */
    public Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> getIdeaBookListExcludeById(String hhz_token,long filter_ideabook_id){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .getIdeaBookListExcludeById( hhz_token,  filter_ideabook_id);
    }

    public Observable<ApiModel<String>> collectPhotoToIdeaBook(String hhz_token,String photo_id,long ideabook_id,String act_from,String act_params){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .collectPhotoToIdeaBook(hhz_token, photo_id, ideabook_id,act_from, act_params);
    }

    public Observable<ApiModel<String>> createIdeaBookAndCollectPhoto(String hhz_token,String photo_id,String description,String name,String act_from,String act_params){
        return  RetrofitFactory.createFastJsonClass(Api.IdeaBook.class)
                .createIdeaBookAndCollectPhoto( hhz_token, photo_id,  description,  name, act_from, act_params);
    }

    /**
     * The arguments are reordered here. The service takes ideabook_id before obj_type, which is
     * the reverse of this method's own parameters. If the two were swapped by mistake, the long
     * would not fit the int slot and the code would not compile.
     */
    public  Observable<ApiModel<String>> collectPhotosToIdeaBook(String hhz_token, String photo_ids,int obj_type, long ideabook_id,String act_from, String act_params) {
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).collectPhotosToIdeaBook(hhz_token,photo_ids,ideabook_id,obj_type,act_from,act_params);
    }

    /**
     * The arguments are reordered again. obj_type moves to after the title, while description
     * still comes before title as in this method's parameters.
     */
    public  Observable<ApiModel<String>> createIdeaBookAndCollectPhotos(String hhz_token, String photo_ids, int obj_type, String ideabook_description, String ideabook_title, String act_from, String act_params){
        return RetrofitFactory.createFastJsonClass(Api.IdeaBook.class).createIdeaBookAndCollectPhotos(hhz_token,photo_ids,ideabook_description,ideabook_title,obj_type,act_from,act_params);
    }
}
