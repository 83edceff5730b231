/*
 * Network calls for single photos: two cropped uploads that differ only in the service method they
 * call, publishing an uploaded photo with its note and tags, editing a published photo, and
 * attaching an existing photo to an activity. Each builds an Api.PublishSinglePhoto service
 * through RetrofitFactory and returns the Observable unsubscribed. The two upload methods carry
 * the same token, crop rectangle and rotation parts, so a change to the part names or the rotation
 * rule has to be made in both. The house cover upload in PublishHouseInfoModel builds the same
 * parts.
 */
package com.lorroro.zxbb.ui.model;

import com.google.gson.Gson;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.bean.SinglePicInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.utils.FileUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishSinglePhotoModel {

    /**
     * Sends the picture to the service's uploadPhoto as the part "file", with x, y, w, h and the
     * rotation as text parts.
     */
    public  Observable<ApiModel<SinglePicInfo>> upLoadSpaceImg(UploadPicInfo uploadPicInfo, File file) {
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
        // The rotation is the requested angle plus the degree FileUtils.readPictureDegree returns
        // for uploadPicInfo.filePath. One subtraction folds sums of 360 or more, so 90 + 270 = 360
        // is sent as 0.
        int angle = uploadPicInfo.angle + FileUtils.readPictureDegree(uploadPicInfo.filePath);
        if (angle >= 360) {
            angle = angle - 360;
        }
        RequestBody angleBody = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                angle + "");
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class)
                .uploadPhoto(mToken, x, y, w, h, angleBody, image);
    }

    /**
     * Builds exactly the same parts as upLoadSpaceImg and differs only in calling uploadCoverImg
     * on the service.
     */
    public  Observable<ApiModel<SinglePicInfo>> uploadCoverImg(UploadPicInfo uploadPicInfo, File file) {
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
        int angle = uploadPicInfo.angle + FileUtils.readPictureDegree(uploadPicInfo.filePath);
        if (angle >= 360) {
            angle = angle - 360;
        }
        RequestBody angleBody = RequestBody.create(
                MediaType.parse("text/x-markdown; charset=utf-8"),
                angle + "");
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).uploadCoverImg(mToken, x, y, w, h, angleBody, image);
    }


    /**
     * img_tags is sent as one Gson JSON string. It goes beside pic_id, pic_org_id, remark and
     * activityId, which all come straight from singlePicInfo.
     */
    public  Observable<ApiModel<SinglePicInfo>> publishPhoto(SinglePicInfo singlePicInfo) {
        Gson gson = new Gson();
        String imgTagsJson = gson.toJson(singlePicInfo.img_tags);
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).
                publishPhoto(JApplication.getInstance().getCurrentUserToken(),
                        singlePicInfo.pic_id, singlePicInfo.pic_org_id, singlePicInfo.remark, imgTagsJson, singlePicInfo.activityId);
    }


    /**
     * As in publishPhoto, the tag list is flattened to a JSON string, and a null list is sent as
     * the text "null".
     */
    public  Observable<ApiModel<String>> editImg(String photo_id, String remark, List<PhotoTag> img_tags) {
        Gson gson = new Gson();
        String imgTagsJson = gson.toJson(img_tags);
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).
                editImg(JApplication.getInstance().getCurrentUserToken(),
                        photo_id, remark, imgTagsJson);
    }


    /**
     * Only the token and the two ids are sent, with no picture data.
     */
    public  Observable<ApiModel<SinglePicInfo>> bindOldPhotoToActivity(String activity_id, String photo_id) {
        return RetrofitFactory.createFastJsonClass(Api.PublishSinglePhoto.class).
                bindOldPhotoToActivity(JApplication.getInstance().getCurrentUserToken(), activity_id, photo_id);
    }
}
