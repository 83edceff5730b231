/*
 * Builds the multipart uploads for a blank article's banner and inline images, and forwards its
 * load, system-save and edit-save calls to Api.BlankArticle. Each upload field is wrapped as its
 * own text RequestBody. The token is read from JApplication's current user at call time instead of
 * being passed in. Both uploads also send an angle field that includes the rotation
 * FileUtils.readPictureDegree reads from the image file.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankArticleDetail;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.ProgressRequestBody;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class BlankArticleModel {
    /**
     * The crop box x, y, w and h is sent as four separate text parts. Each number becomes a string
     * by concatenation with "", so x = 12 is sent as "12".
     */
    public Observable<ApiModel<UploadImgResultInfo>> upLoadBanner(UploadPicInfo uploadPicInfo, File file){
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "file", fileRequestBody);
        RequestBody hhz_token = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.getInstance().getCurrentUserToken());
        RequestBody x = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.x +"");
        RequestBody y = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.y +"");
        RequestBody w = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.w +"");
        RequestBody h = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uploadPicInfo.h  +"");
        // The angle is read from uploadPicInfo.filePath, not from the file argument that is
        // uploaded. The total is the user's rotation plus that file rotation. For example, 270
        // plus 180 gives 450, which the next step reduces to 90.
        int angle = uploadPicInfo.angle + FileUtils.readPictureDegree(uploadPicInfo.filePath );
        // Only one 360 is subtracted, so the result is below 360 only when the sum is under 720.
        if(angle >= 360)
            angle = angle - 360;

        RequestBody angleRequestBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), angle +"");
        return RetrofitFactory.createFastJsonClass(Api.BlankArticle.class).uploadBlankBanner(hhz_token,x,y,w,h,angleRequestBody,filePart);
    }

    /**
     * The file is wrapped in ProgressRequestBody so that listener can follow the upload. There is
     * no crop box here, and the angle is only the file's own rotation read from filePath.
     */
    public Observable<ApiModel<UploadImgResultInfo>> upLoadImg(String filePath,File file,ProgressRequestBody.ProgressListener listener){
        ProgressRequestBody fileRequestBody = new ProgressRequestBody(file,"multipart/form-data",listener);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "file", fileRequestBody);
        RequestBody hhz_token = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.getInstance().getCurrentUserToken());
        RequestBody angle = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), FileUtils.readPictureDegree(filePath)+"");


        return RetrofitFactory.createFastJsonClass(Api.BlankArticle.class).uploadBlankImage(hhz_token,angle,filePart);
    }

    /**
     * Fetches the article by id with the current token and returns a BlankArticleDetail. The
     * service method it calls is named updataBlank.
     */
    public Observable<ApiModel<BlankArticleDetail>> updateBlank(String articleId){
        return RetrofitFactory.createFastJsonClass(Api.BlankArticle.class).updataBlank(JApplication.getInstance().getCurrentUserToken(),articleId);
    }

    /**
     * Passes all seven fields through unchanged and returns a BlankArticleDetail. saveBlankEdit
     * below returns only ApiModel<String>. It takes cover_pic_url where this method takes imposed
     * and version.
     */
    public Observable<ApiModel<BlankArticleDetail>> saveBlankSys(String title,String content,String cover_pic_id,String imposed,String blank_id,String version,String status){
        return RetrofitFactory.createFastJsonClass(Api.BlankArticle.class).
                saveBlankSys(JApplication.getInstance().getCurrentUserToken(),title,content,cover_pic_id,imposed,blank_id,version,status);
    }

    public Observable<ApiModel<String>> saveBlankEdit(String title,String content,String cover_pic_id,String cover_pic_url,String status,String blank_id){
        return RetrofitFactory.createFastJsonClass(Api.BlankArticle.class).saveBlankEdit(JApplication.getInstance().getCurrentUserToken(),title,content,cover_pic_id,cover_pic_url,status,blank_id);
    }


}
