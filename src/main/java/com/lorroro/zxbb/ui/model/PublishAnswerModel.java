/*
 * Uploads an answer image as a multipart request with the token and rotation angle. It also adds
 * or edits an answer on Api.PublishAnswer, sending the content and an image string.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.AnswerInfo;
import com.lorroro.zxbb.ui.bean.PublishAnswerResultInfo;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class PublishAnswerModel {

    public Observable<ApiModel<UploadImgResultInfo>> upLoadImg(String filePath) {
        File file = new File(filePath);
        // The part named uid carries the current user token, not a user id.
        RequestBody uid = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.getInstance().getCurrentUserToken());
        // Sends the value from FileUtils.readPictureDegree as text, turned into a string by
        // concatenation with an empty string.
        RequestBody angle = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), "" + FileUtils.readPictureDegree(filePath));
        // OkHttp reads the file when the request body is written, so a missing or unreadable path
        // fails at send time rather than here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Both the form field and the filename are "file", whatever the real file is called.
        MultipartBody.Part Filebody = MultipartBody.Part.createFormData("file", "file", requestFile);
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class)
                .uploadImg(uid, angle, Filebody);
    }

    public Observable<ApiModel<PublishAnswerResultInfo>> addAnswer(String qustionId, String content, String img_pics) {
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class)
                .addAnswer(qustionId, content, img_pics);
    }

    /**
     * Reads answer_id from answerInfo, so a null answerInfo throws before any request is built.
     */
    public Observable<ApiModel<String>> editAnswer(AnswerInfo answerInfo,
                                                   String content, String img_pics) {
        return RetrofitFactory.createFastJsonClass(Api.PublishAnswer.class)
                .editAnswer(answerInfo.answer_id, content, img_pics);
    }

}
