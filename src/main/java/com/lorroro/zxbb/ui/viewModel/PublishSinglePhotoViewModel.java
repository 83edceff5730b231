/*
 * Sends photo requests through PublishSinglePhotoModel on a new thread: uploading a photo or a
 * cover image, publishing, editing remark and tags, and binding a photo to an activity. Each
 * successful response goes to Utility.analysisData together with the subject for that operation.
 * Every failure from any of the five calls is converted by Utility.parseException and pushed on
 * the one shared publishPhotoExcObs. Because the outputs are PublishSubjects, a view must
 * subscribe before starting a call or it misses that result. The two upload methods also pass
 * elapsed seconds, file size and an outcome flag to DialogUtil.anaUploadPic.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.bean.SinglePicInfo;
import com.lorroro.zxbb.ui.model.PublishSinglePhotoModel;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.Utility;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishSinglePhotoViewModel {
    private PublishSinglePhotoModel publishSinglePhotoModel = new PublishSinglePhotoModel();
    /**
     * Callers subscribe to the subject that matches the operation they start. No observeOn is
     * applied here, so emissions arrive on the worker thread unless the model observable switches
     * threads.
     */
    public PublishSubject<ApiModel<SinglePicInfo>> uploadPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<SinglePicInfo>> uploadCoverImgObs = PublishSubject.create();
    public PublishSubject<ApiModel<SinglePicInfo>> publishPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editPhotoObs = PublishSubject.create();
    public PublishSubject<ApiModel<SinglePicInfo>> bindOldPhotoToActivityObs = PublishSubject.create();
    /**
     * All five operations share this subject, so a subscriber cannot tell from the throwable alone
     * which request failed.
     */
    public PublishSubject<Throwable> publishPhotoExcObs = PublishSubject.create();

    public void upLoadPhoto(UploadPicInfo uploadPicInfo) {
        // Captured before the request is built, so the reported duration covers the whole span
        // until either callback runs.
        final long currentTime=System.currentTimeMillis();
        final File file;
        // A null or empty path gives a null file; the request is still sent, and the size reported
        // to anaUploadPic is 0.
        if (!TextUtils.isEmpty(uploadPicInfo.filePath) ){
            file = new File(uploadPicInfo.filePath);
        } else {
            file = null;
        }
        Observable<ApiModel<SinglePicInfo>> uploadCoverPic = publishSinglePhotoModel.upLoadSpaceImg(uploadPicInfo, file)
                .subscribeOn(Schedulers.newThread());
        uploadCoverPic.subscribe(data -> {
                    Utility.analysisData(data, uploadPhotoObs);
                    // The long difference is cast to int before the division, so 2,500 ms reports
                    // 2 and anything under a second reports 0.
                    int time = (int) (System.currentTimeMillis() - currentTime) / 1000;
                    // The last argument is 1 here and 0 in the error handler; File.length()
                    // returns 0 for a path that does not exist.
                    DialogUtil.anaUploadPic(time, file != null ? file.length() : 0, 1);
                }, e -> {
                    publishPhotoExcObs.onNext(Utility.parseException(e));
                    int time = (int) (System.currentTimeMillis() - currentTime) / 1000;
                    DialogUtil.anaUploadPic(time, file != null ? file.length() : 0, 0);
                }
        );
    }

    /**
     * Same flow as upLoadPhoto but uses the model's cover image request and emits on
     * uploadCoverImgObs, while timing and errors go to the same shared destinations.
     */
    public void uploadCoverImg(UploadPicInfo uploadPicInfo) {
        final long currentTime=System.currentTimeMillis();
        final File file;
        if (!TextUtils.isEmpty(uploadPicInfo.filePath) ){
            file = new File(uploadPicInfo.filePath);
        } else {
            file = null;
        }
        Observable<ApiModel<SinglePicInfo>> uploadCoverPic = publishSinglePhotoModel.uploadCoverImg(uploadPicInfo, file)
                .subscribeOn(Schedulers.newThread());
        uploadCoverPic.subscribe(data -> {
                    Utility.analysisData(data, uploadCoverImgObs);
                    int time = (int) (System.currentTimeMillis() - currentTime) / 1000;
                    DialogUtil.anaUploadPic(time, file != null ? file.length() : 0, 1);
                }, e -> {
                    publishPhotoExcObs.onNext(Utility.parseException(e));
                    int time = (int) (System.currentTimeMillis() - currentTime) / 1000;
                    DialogUtil.anaUploadPic(time, file != null ? file.length() : 0, 0);
                }
        );
    }

    /**
     * Unlike the uploads, no timing or size is reported; only the response or the parsed error is
     * forwarded.
     */
    public void publishPhoto(SinglePicInfo singlePicInfo) {
        Observable<ApiModel<SinglePicInfo>> publishPhoto = publishSinglePhotoModel.publishPhoto(singlePicInfo)
                .subscribeOn(Schedulers.newThread());
        publishPhoto.subscribe(data -> {
                    Utility.analysisData(data, publishPhotoObs);
                }, e -> {
                    publishPhotoExcObs.onNext(Utility.parseException(e));
                }
        );
    }

    /**
     * Arguments go to the model unchanged, and the response carries a String payload, which is why
     * it has its own subject type.
     */
    public void editImg(String photo_id, String remark, List<PhotoTag> img_tags) {
        Observable<ApiModel<String>> editImg = publishSinglePhotoModel.editImg(photo_id, remark, img_tags)
                .subscribeOn(Schedulers.newThread());
        editImg.subscribe(data -> {
                    Utility.analysisData(data, editPhotoObs);
                }, e -> {
                    publishPhotoExcObs.onNext(Utility.parseException(e));
                }
        );
    }

    public void bindOldPhotoToActivity(String activity_id, String photo_id) {
        Observable<ApiModel<SinglePicInfo>> bindOldPhotoToActivity = publishSinglePhotoModel.bindOldPhotoToActivity(activity_id, photo_id)
                .subscribeOn(Schedulers.newThread());
        bindOldPhotoToActivity.subscribe(data -> {
                    Utility.analysisData(data, bindOldPhotoToActivityObs);
                }, e -> {
                    publishPhotoExcObs.onNext(Utility.parseException(e));
                }
        );
    }
}
