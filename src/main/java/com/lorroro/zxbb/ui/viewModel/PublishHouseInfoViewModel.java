/*
 * Wraps the house-publishing model's network calls so that each request runs on a new thread and
 * reports back through public subjects. Each public method subscribes to one model Observable.
 * Successful responses go to Utility.analysisData with a matching success subject, and errors are
 * converted by Utility.parseException and pushed to a paired failure subject. These are
 * PublishSubjects, so callers must subscribe before starting a request or they miss its result. No
 * observeOn is applied, so subscribers receive emissions on the worker thread.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.bean.HouseDetailInfo;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.bean.PublishPicInfo;
import com.lorroro.zxbb.ui.model.PublishHouseInfoModel;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.Utility;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishHouseInfoViewModel {
    private PublishHouseInfoModel publishHouseInfoModel = new PublishHouseInfoModel();

    public PublishSubject<ApiModel<PublishPicInfo>> uploadCoverPicObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editHouseInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editHouseHeadObs = PublishSubject.create();
    public PublishSubject<Throwable> editInfoFailedObs = PublishSubject.create();
    public PublishSubject<Throwable> editHeadFailedObs = PublishSubject.create();
    public PublishSubject<Throwable> uploadCoverFailedObs = PublishSubject.create();
    public PublishSubject<ApiModel<HouseDetailInfo>> getHouseDetailObs = PublishSubject.create();
    /**
     * Receives parsed errors from getHouseDetail only, unlike the per-operation failure subjects
     * above.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    /**
     * 单独获取详情接口
     * @param article_id
     */
    public void getHouseDetail(String article_id) {
        Observable<ApiModel<HouseDetailInfo>> getHouseDetail = publishHouseInfoModel.getHouseDetail(article_id, 1)
                .subscribeOn(Schedulers.newThread());
        getHouseDetail.subscribe(data -> Utility.analysisData(data, getHouseDetailObs), e -> {
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /**
     * 图片上传
     * @param uploadPicInfo
     */
    public void upLoadImg(UploadPicInfo uploadPicInfo) {
        // Captured before the request is built, so the reported duration covers the whole upload
        // round trip.
        long currentTime = System.currentTimeMillis();
        File file = null;
        // A null or empty path leaves file null, which is passed to the model as is and reported
        // as size 0.
        if (!TextUtils.isEmpty(uploadPicInfo.filePath)) {
            file = new File(uploadPicInfo.filePath);
        }
        Observable<ApiModel<PublishPicInfo>> uploadCoverPic = publishHouseInfoModel.upLoadImg(uploadPicInfo, file).subscribeOn(Schedulers.newThread());
        // An effectively final copy lets both lambdas read the file, since file is reassigned
        // above.
        File finalFile = file;
        // Upload duration in seconds and file size are reported for statistics
        uploadCoverPic.subscribe(data -> {
            Utility.analysisData(data, uploadCoverPicObs);
            // The long difference is cast to int before whole-number division, so 2500 ms reports
            // 2 seconds and anything under 1000 ms reports 0.
            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
            // The last argument marks the outcome: 1 here on success and 0 in the error handler.
            DialogUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 1);
        }, e -> {
            uploadCoverFailedObs.onNext(Utility.parseException(e));
            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
            DialogUtil.anaUploadPic(costeTime, finalFile == null ? 0 : finalFile.length(), 0);
        });
    }

    /**
     * 创建接口
     * @param houseInfo
     */
    public void create(HouseInfo houseInfo) {
        Observable<ApiModel<String>> editHouseInfo = publishHouseInfoModel.editHouseInfo(houseInfo).subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, editHouseInfoObs), e -> editInfoFailedObs.onNext(Utility.parseException(e)));
    }

    /**
     * 修改接口
     * @param article_id
     * @param title
     * @param description
     * @param cover_pic_id
     */
    public void editHouseHead(String article_id, String title, String description, String cover_pic_id) {
        // Results arrive on subjects separate from create's, even though both calls return
        // ApiModel<String>.
        Observable<ApiModel<String>> editHouseInfo = publishHouseInfoModel.editHouseHead(article_id, title, description, cover_pic_id).subscribeOn(Schedulers.newThread());
        editHouseInfo.subscribe(data -> Utility.analysisData(data, editHouseHeadObs), e -> editHeadFailedObs.onNext(Utility.parseException(e)));
    }
}
