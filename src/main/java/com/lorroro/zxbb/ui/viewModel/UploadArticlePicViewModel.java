/*
 * Uploads a picture and an original copy through PublishHouseSpaceModel.upLoadSpaceImg, passing
 * the response to Utility.analysisData with uploadImgObs or the parsed error to
 * uploadExceptionObs, and on either outcome reports elapsed seconds and each file's size to
 * DialogUtil.anaUploadPic.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.model.PublishHouseSpaceModel;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.Utility;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UploadArticlePicViewModel {
    private PublishHouseSpaceModel publishHouseSpaceModel = new PublishHouseSpaceModel();

    public PublishSubject<ApiModel<HouseSpacePicInfo>> uploadImgObs = PublishSubject.<ApiModel<HouseSpacePicInfo>>create();
    public PublishSubject<Throwable> uploadExceptionObs = PublishSubject.<Throwable>create();

    public void uploadArticlePic(String picPath, String oriPicPath) {
        long startTime = System.currentTimeMillis();
        File picFile = new File(picPath);
        File oriPicFile;
        // With no original path, the same picture file is used for both arguments, so two files
        // are always passed.
        if (!TextUtils.isEmpty(oriPicPath)) {
            oriPicFile = new File(oriPicPath);
        } else {
            oriPicFile = new File(picPath);
        }
        Observable<ApiModel<HouseSpacePicInfo>> uploadArticlePic = publishHouseSpaceModel.upLoadSpaceImg(picFile, oriPicFile).subscribeOn(Schedulers.newThread());
        uploadArticlePic.subscribe(t -> {
            Utility.analysisData(t, uploadImgObs);
            // The millisecond difference is cast to int and then integer-divided, so seconds round
            // down: 2500 ms gives 2.
            int costTime = (int) (System.currentTimeMillis() - startTime) / 1000;
            // The last argument is 1 on this success path and 0 in the error handler below.
            DialogUtil.anaUploadPic(costTime, picFile.length(), 1);
            DialogUtil.anaUploadPic(costTime, oriPicFile.length(), 1);
        }, t -> {
            uploadExceptionObs.onNext(Utility.parseException(t));
            int costTime = (int) (System.currentTimeMillis() - startTime) / 1000;
            DialogUtil.anaUploadPic(costTime, picFile.length(), 0);
            DialogUtil.anaUploadPic(costTime, oriPicFile.length(), 0);
        });
    }
}
