/*
 * Runs the editor's network calls (banner upload, inline image upload, fetching an article, two
 * kinds of save) on new threads and reports each outcome through public PublishSubjects. Each
 * method gets a request Observable from the shared BlankArticleModel and subscribes to it on
 * Schedulers.newThread(). On success it passes the result and the matching subject to
 * Utility.analysisData; on failure it passes the error through Utility.parseException and emits it
 * on a matching exception subject. PublishSubject only delivers to observers already subscribed,
 * so callers must subscribe before starting a call or they miss its result.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankArticleDetail;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.model.BlankArticleModel;
import com.lorroro.zxbb.ui.net.ProgressRequestBody;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.Utility;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class BlankArticleViewModel {
    public BlankArticleModel blankArticleModel = new BlankArticleModel();

    /**
     * The String in each pair is a tag naming the upload: the local_id for inline images, the file
     * path for banners.
     */
    public PublishSubject<Pair<ApiModel<UploadImgResultInfo>, String>> uploadImages = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<UploadImgResultInfo>, String>> uploadBanner = PublishSubject.create();
    public PublishSubject<ApiModel<BlankArticleDetail>> getNewBlank = PublishSubject.create();
    public PublishSubject<ApiModel<BlankArticleDetail>> saveNewBlank = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editBlank = PublishSubject.create();

    public PublishSubject<Throwable> editBlankException = PublishSubject.create();
    public PublishSubject<Throwable> uploadFileExceptions = PublishSubject.create();
    public PublishSubject<Throwable> uploadBannerException = PublishSubject.create();
    public PublishSubject<Throwable> getNewBlankException = PublishSubject.create();
    public PublishSubject<Throwable> saveBlankException = PublishSubject.create();

    /**
     * Emits the local_id of each inline image whose upload failed; successful uploads never appear
     * here.
     */
    public PublishSubject<String> reUploadPicObs = PublishSubject.create();

//========================upload image Start==========================

    public void uploadBanner(UploadPicInfo pic_uri) {
        // Start time in milliseconds, used by both callbacks to report how long the upload took.
        long time_min = System.currentTimeMillis();
        File file;
        // An empty or null path leaves file null, and both callbacks then report a size of 0
        // instead of calling length().
        if (!TextUtils.isEmpty(pic_uri.filePath)) {
            file = new File(pic_uri.filePath);
        } else {
            file = null;
        }
        Observable<ApiModel<UploadImgResultInfo>> obs1 = blankArticleModel.upLoadBanner(pic_uri, file).subscribeOn(Schedulers.newThread());

        // Observable.just emits once, so zip emits a single pair that tags the response with the
        // file path, which may itself be empty.
        Observable.zip(obs1, Observable.just(pic_uri.filePath)
                , (uploadImgResultApiModel, tag) -> new Pair<>(uploadImgResultApiModel, tag))
                .subscribeOn(Schedulers.newThread())
                .subscribe(UploadImgResultApiPair -> {
                            Utility.analysisData(UploadImgResultApiPair, uploadBanner);
                            // The cast applies before the division, so this is whole seconds: 3500
                            // ms gives 3500 / 1000 = 3, and anything under 1000 ms gives 0.
                            int costeTime = (int) (System.currentTimeMillis() - time_min) / 1000;
                            // The last argument marks the outcome: 1 here on success, 0 in the
                            // error callback.
                            DialogUtil.anaUploadPic(costeTime, file != null ? file.length() : 0, 1);
                        }, throwable -> {
                            uploadBannerException.onNext(Utility.parseException(throwable));

                            int costeTime = (int) (System.currentTimeMillis() - time_min) / 1000;
                            DialogUtil.anaUploadPic(costeTime, file != null ? file.length() : 0, 0);
                        }
                );
    }

    public void setUploadImages(BlankImage blankImage, ProgressRequestBody.ProgressListener progressListener) {
        long time_min = System.currentTimeMillis();
        // Unlike uploadBanner, the path is not checked; if no file exists there, File.length()
        // returns 0 in the reports below.
        File file = new File(blankImage.local_url);

        Observable<ApiModel<UploadImgResultInfo>> obs1 = blankArticleModel.upLoadImg(blankImage.local_url, file, progressListener).subscribeOn(Schedulers.newThread());

        // Tagging with local_id lets a subscriber of uploadImages tell which of several concurrent
        // uploads finished.
        Observable.zip(obs1, Observable.just(blankImage.local_id)
                , (uploadImgResultApiModel, tag) -> new Pair<>(uploadImgResultApiModel, tag))
                .subscribeOn(Schedulers.newThread())
                .subscribe(uploadImgResultApiPair -> {
                            Utility.analysisData(uploadImgResultApiPair, uploadImages);

                            int costeTime = (int) (System.currentTimeMillis() - time_min) / 1000;
                            DialogUtil.anaUploadPic(costeTime, file.length(), 1);
                        }, throwable -> {
                            uploadFileExceptions.onNext(Utility.parseException(throwable));

                            // Emitted after the exception, so an observer of both subjects sees
                            // the error before the id of the failed image.
                            reUploadPicObs.onNext(blankImage.local_id);

                            int costeTime = (int) (System.currentTimeMillis() - time_min) / 1000;
                            DialogUtil.anaUploadPic(costeTime, file.length(), 0);
                        }
                );
    }
//=======================upload image end===========================


    public void getNewBlank(String blankID) {
        // Fetches the article for blankID through updateBlank; the result goes to getNewBlank and
        // errors go to getNewBlankException.
        Observable<ApiModel<BlankArticleDetail>> obs = blankArticleModel.updateBlank(blankID).subscribeOn(Schedulers.newThread());

        obs.subscribe(blankDetailApiModel -> {
                    Utility.analysisData(blankDetailApiModel, getNewBlank);
                }, throwable -> {
                    getNewBlankException.onNext(Utility.parseException(throwable));
                }
        );
    }

    public void saveSysBlank(String title, String content, String local_id, String cover_url, String blankID, String type, String pubType) {

        // An editor holding only an empty paragraph counts as no content
        if (TextUtils.isEmpty(content) || TextUtils.equals("<p><br></p>", content)) {
            content = null;
        }
        // content has been cleared to null by this point when the editor held nothing, so the
        // model receives null rather than the placeholder markup.
        Observable<ApiModel<BlankArticleDetail>> obs = blankArticleModel.saveBlankSys(title, content, local_id, cover_url, blankID, type, pubType).subscribeOn(Schedulers.newThread());

        obs.subscribe(blankDetailApiModel -> {
                    Utility.analysisData(blankDetailApiModel, saveNewBlank);
                }, throwable -> {
                    saveBlankException.onNext(Utility.parseException(throwable));
                }
        );
    }

    public void saveBlankEdit(String tltle, String content, String local_id, String banner_url, String uDealType, String blank_id) {
        // Unlike saveSysBlank, content is passed through unchanged, even when empty. The String
        // result goes to editBlank.
        Observable<ApiModel<String>> obs = blankArticleModel.saveBlankEdit(tltle, content, local_id, banner_url, uDealType, blank_id)
                .subscribeOn(Schedulers.newThread());

        obs.subscribe(apiModel -> {
                    Utility.analysisData(apiModel, editBlank);
                }, throwable -> {
                    editBlankException.onNext(Utility.parseException(throwable));
                }
        );
    }
}
