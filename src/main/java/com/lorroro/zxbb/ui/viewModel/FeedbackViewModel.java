/*
 * Drives the feedback screen's network work through FeedbackModel and reports results by pushing
 * them into public PublishSubjects the view subscribes to, instead of returning values. Each
 * request is subscribed on a new thread. Successful responses pass through Utility.analysisData
 * into the matching result subject, and failures are converted by Utility.parseException and
 * pushed into an exception subject. The upload methods also set the isSending and isFailed flags
 * on the FeedbackInfo objects they receive, so the caller's items show each outcome.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.FeedbackModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FeedbackViewModel {
    /**
     * Written into the data of a successful uploadContent response when isRetry is set, so
     * uploadContentObs subscribers can tell a retry from a first send.
     */
    public final static String IS_RETRY = "is_retry";
    private FeedbackModel feedbackModel;
    public PublishSubject<ApiModel<Rows<FeedbackInfo>>> feedbackInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> infoExcObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> uploadContentObs = PublishSubject.create();
    public PublishSubject<Pair<Boolean,Throwable>> uploadContentExcObs = PublishSubject.create();

    /**
     * Position in the uploadPicList list of the item whose result arrives next; it advances once
     * per emitted item, including the null a failed upload becomes.
     */
    private int i =0;
    /**
     * Values for the type argument of uploadContent; any value other than UPLOAD_TEXT uploads the
     * picture at info.localImageInfo.imgPath.
     */
    public static final int UPLOAD_TEXT = 0;
    public static final int UPLOAD_PIC = 1;

    public FeedbackViewModel() {
        feedbackModel = new FeedbackModel();
    }

    public void getFeedbackInfo(String token, String startId) {
        Observable<ApiModel<Rows<FeedbackInfo>>> httpObs = feedbackModel.getFeedbackInfo(token, startId).subscribeOn(Schedulers.newThread());
        //noinspection Convert2MethodRef
        httpObs.subscribe((data) -> Utility.analysisData(data, feedbackInfoObs)
                , (Throwable exc) -> infoExcObs.onNext(Utility.parseException(exc)));
    }

    /**
     * Flags end with isSending false; isFailed is cleared only when the response has code 1 or
     * message OK, and stays true otherwise or on error.
     */
    public void uploadContent(FeedbackInfo info, String phone_ver, int type, boolean isRetry) {
        info.isSending = true;
        info.isFailed = true;
        Observable<ApiModel<String>> httpObs;
        if (type == UPLOAD_TEXT) {
            // Text goes through the same model call as images, with a null image path.
            httpObs = feedbackModel.upLoadImg(info.content, null, phone_ver).subscribeOn(Schedulers.newThread());
        } else {
            httpObs = feedbackModel.upLoadImg(null, info.localImageInfo.imgPath, phone_ver).subscribeOn(Schedulers.newThread());
        }
        //noinspection Convert2MethodRef
        httpObs.subscribe(data -> {
            if (data.code == 1 || "OK".equals(data.msg)) {
                info.isSending = false;
                info.isFailed = false;
            } else {
                info.isSending = false;
                info.isFailed = true;
            }
            if (isRetry) {
                //noinspection unchecked
                data.data = IS_RETRY;
            }
            Utility.analysisData(data, uploadContentObs);
        }, (Throwable exc) -> {
            info.isFailed = true;
            info.isSending = false;
            uploadContentExcObs.onNext(new Pair<>(isRetry, Utility.parseException(exc)));
        });
    }

    public void uploadPicList(List<FeedbackInfo> infoList, String phone_ver) {
        // The index is a field read by the success handler, so it restarts at the first item for
        // each list.
        i = 0;
        // Upload the pictures one after another; i tracks the item whose result is handled next
        Observable.concat(Observable.from(Stream.of(infoList)
                .map(info -> {
                    // onErrorReturn turns a failed upload into one null item, so concat continues
                    // with the next picture instead of ending, and the handler below still
                    // increments i to stay aligned with the list.
                    return feedbackModel.upLoadImg(null, info.localImageInfo.imgPath, phone_ver)
                            .onErrorReturn(exc -> {
                                info.isFailed = true;
                                info.isSending = false;
                                uploadContentExcObs.onNext(new Pair<>(false,Utility.parseException(exc)));
                                return null;
                            })
                            .subscribeOn(Schedulers.newThread());
                })
                .collect(Collectors.toList()))).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null item stands for an upload already flagged failed in onErrorReturn;
                    // only real responses update flags and reach uploadContentObs.
                    if (data != null) {
                        if (data.code != 1 && !"OK".equals(data.msg)) {
                            infoList.get(i).isSending = false;
                            infoList.get(i).isFailed = true;
                        } else {
                            infoList.get(i).isSending = false;
                            infoList.get(i).isFailed = false;
                        }
                        Utility.analysisData(data, uploadContentObs);
                    }
                    i++;
                }, (Throwable exc) -> {
                });
    }
}
