/*
 * Reads the feedback history and sends new feedback through Api.Feedback, with an optional image.
 * The upload builds each form field as its own RequestBody and reads the token from JApplication
 * at call time.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class FeedbackModel {
    public Observable<ApiModel<Rows<FeedbackInfo>>> getFeedbackInfo(String hhz_token, String start){
        return RetrofitFactory.createFastJsonClass(Api.Feedback.class).getFeedBackList(hhz_token,start);
    }

    public Observable<ApiModel<String>> upLoadImg(String feed_back,String filePath,String phone_ver){
        // filePart stays null when filePath is null, and feedBack stays null when feed_back is
        // null. One call can therefore send text, an image or both. Both being null is not
        // rejected here.
        MultipartBody.Part filePart = null;

        if(filePath != null) {
            File file = new File(filePath);
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData("file", "file", fileRequestBody);
        }


        RequestBody hhz_token = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.getInstance().getCurrentUserToken());

        RequestBody feedBack = null;

        if(feed_back != null) {
            feedBack = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), feed_back);
        }

        // phone_ver is wrapped without the null check that feed_back and filePath get, so every
        // call must supply it.
        RequestBody phone_model = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), phone_ver);



        return RetrofitFactory.createFastJsonClass(Api.Feedback.class).uploadImgOrFeedback(hhz_token,feedBack,filePart,phone_model);
    }
}
