/*
 * Network calls for the spaces of a house article: uploading a space picture with its original,
 * saving a space with its photo list, reordering spaces, and loading space lists and one space's
 * pictures. Every method builds an Api.PublishArticle service through RetrofitFactory and adds the
 * current user token from JApplication. Each returns the Observable for the caller to subscribe
 * to.
 */
package com.lorroro.zxbb.ui.model;

import com.google.gson.Gson;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.HouseSpaceInfo;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.bean.HouseSpaceShowPicInfo;
import com.lorroro.zxbb.ui.bean.UpLoadHouseSpacePicInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishHouseSpaceModel {


    /**
     * Two file parts go out in one request: file under the part and file name "file", and oriFile
     * under "file_org". The token travels as a text part of the same multipart body.
     */
    public Observable<ApiModel<HouseSpacePicInfo>> upLoadSpaceImg(File file, File oriFile) {
        RequestBody mBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", "file",
                mBody);
        RequestBody oBody = RequestBody.create(MediaType.parse("multipart/form-data"), oriFile);
        MultipartBody.Part o_image = MultipartBody.Part.createFormData("file_org", "file_org",
                oBody);
        RequestBody mToken = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                JApplication.getInstance().getCurrentUserToken());
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                uploadSpaceImg(mToken, image, o_image);
    }


    /**
     * The photo list is serialised to one JSON string with Gson and sent as a single value. An
     * empty list becomes "[]", and a null list becomes the text "null".
     */
    public Observable<ApiModel<HouseSpaceInfo>> editHouseSpacePic(String article_id, String name, ArrayList<UpLoadHouseSpacePicInfo> photo_list, String a_p_id) {
        Gson gson = new Gson();
        String photoListJson = gson.toJson(photo_list);
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                editSpacePic(JApplication.getInstance().getCurrentUserToken(), article_id, name, photoListJson, a_p_id);
    }

    /**
     * spaceSort is passed through unchanged; any encoding of the order is the caller's.
     */
    public Observable<ApiModel<String>> sortSpace(String article_id, String spaceSort) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                sortSpace(JApplication.getInstance().getCurrentUserToken(), article_id, spaceSort);
    }


    public Observable<ApiModel<ArrayList<HouseSpaceInfo>>> getSpaceList(String article_id) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .getSpaceList(JApplication.getInstance().getCurrentUserToken(), article_id);
    }


    public Observable<ApiModel<ArrayList<HouseSpaceInfo>>> getInitSpaceList() {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .getInitSpaceList(JApplication.getInstance().getCurrentUserToken());
    }


    public Observable<ApiModel<HouseSpaceShowPicInfo>> getSpaceShowPicList(String a_p_id) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .getSpaceShowPicList(JApplication.getInstance().getCurrentUserToken(), a_p_id);
    }
}
