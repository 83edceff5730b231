/*
 * Builds the network calls for creating and editing a house article: uploading a cropped cover
 * picture, saving the house details and the header, loading the detail in two response shapes,
 * publishing, deleting and fetching comments. Each method creates a service through
 * RetrofitFactory and returns its Observable without subscribing to it, so the caller decides when
 * and where it runs. Apart from getComment, which takes its token from the caller, every call
 * reads the current user token from JApplication when the method runs. A login change therefore
 * affects only calls built afterwards.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.bean.HouseDetailInfo;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.bean.PublishPicInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishHouseInfoModel {


    /**
     * Sends the picture as a multipart part whose part name and file name are both "file". The
     * crop rectangle x, y, w, h and a rotation each go as their own text part, turned into strings
     * with + "".
     */
    public Observable<ApiModel<PublishPicInfo>> upLoadImg(UploadPicInfo uploadPicInfo, File file) {
        RequestBody mBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", "file",
                mBody);

        RequestBody mToken = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                JApplication.getInstance().getCurrentUserToken());
        RequestBody x = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                uploadPicInfo.x + "");
        RequestBody y = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                uploadPicInfo.y + "");
        RequestBody w = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                uploadPicInfo.w + "");
        RequestBody h = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                uploadPicInfo.h + "");
        // The rotation sent is the requested angle plus the degree FileUtils.readPictureDegree
        // reports for uploadPicInfo.filePath, not for the file argument. One subtraction folds
        // sums of 360 or more back, so 270 + 180 = 450 is sent as 90.
        int angle = uploadPicInfo.angle + FileUtils.readPictureDegree(uploadPicInfo.filePath);
        if (angle >= 360) {
            angle = angle - 360;
        }
        RequestBody angleBody = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                angle + "");
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).uploadCoverImg(mToken, x, y, w, h, angleBody, image);
    }

    /**
     * Passes the five descriptive fields of houseInfo plus houseInfo.aid as separate arguments,
     * with the token first.
     */
    public Observable<ApiModel<String>> editHouseInfo(HouseInfo houseInfo) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                editHouseInfo(JApplication.getInstance().getCurrentUserToken(),
                        houseInfo.area, houseInfo.house_construction,
                        houseInfo.house_size, houseInfo.house_stuff,
                        houseInfo.designer, houseInfo.aid);
    }


    public Observable<ApiModel<String>> editHouseHead(String article_id, String title, String description, String cover_pic_id) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .editHouseHead(JApplication.getInstance().getCurrentUserToken(),
                        article_id, title, description, cover_pic_id);
    }


    public Observable<ApiModel<HouseDetailInfo>> getHouseDetail(String article_id, int my_home) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .getHouseDetail(JApplication.getInstance().getCurrentUserToken(),
                        article_id, my_home);
    }


    /**
     * Takes the same arguments as getHouseDetail, but the response is read as
     * ArticleDetailsEntity.ArticleDetails rather than HouseDetailInfo.
     */
    public Observable<ApiModel<ArticleDetailsEntity.ArticleDetails>> getHouseDetailScan(String article_id, int my_home) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class)
                .getHouseDetailScan(JApplication.getInstance().getCurrentUserToken(),
                        article_id, my_home);
    }


    public Observable<ApiModel<UserManagerInfo>> publishArticle(String articleId) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                publishArticle(JApplication.getInstance().getCurrentUserToken(), articleId);
    }


    public Observable<ApiModel<String>> deleteArticle(String articleId) {
        return RetrofitFactory.createFastJsonClass(Api.PublishArticle.class).
                deleteArticle(JApplication.getInstance().getCurrentUserToken(), articleId);
    }

    /**
     * Uses createCapiClass and the Api.Article interface rather than the factory and interface the
     * rest of this class uses.
     */
    public Observable<ApiModel<HotNewCommmentInfo>> getComment(String token, String obj_id) {
        return RetrofitFactory.createCapiClass(Api.Article.class).getFootComment(token, obj_id);
    }
}
