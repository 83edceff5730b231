/*
 * Turns user-settings and profile requests into calls on UserSettingModel and publishes each
 * outcome on a public PublishSubject per request kind. Every public method gets an Observable from
 * the model, subscribes to it on a new thread, and hands the response to Utility.analysisData with
 * the matching subject. Every failure goes through Utility.parseException onto the one shared
 * toastExceptionObs. The subjects hold no earlier values, so an observer must subscribe before the
 * request is made to see its result.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.MsgCountEntity;
import com.lorroro.zxbb.entity.MsgNoticeEntity;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.ui.model.UserSettingModel;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.Utility;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Each instance owns one model and a fixed set of result subjects, so several screens can share it
 * by subscribing to the same fields.
 */
public class UserSettingViewModel {

    /**
     * Created in the constructor and never replaced, so every request in this instance goes
     * through the same model object.
     */
    private UserSettingModel userSettingModel;

    /**
     * The subject name and its payload type differ here: the phone request's result is typed as a
     * message-count response.
     */
    public PublishSubject<ApiModel<MsgCountEntity.MsgCountInfo>> getPhoneObs = PublishSubject.create();
    public PublishSubject<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> getUserSettingsObs = PublishSubject.create();
    public PublishSubject<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> setUserSettingObs = PublishSubject.create();
    public PublishSubject<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> uploadAvatarObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<HZUserInfo>, HZUserInfo>> setUserInfoObs = PublishSubject.create();
    /**
     * Shared by every request in this class, so an observer cannot tell from the Throwable alone
     * which call failed.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> checkNickObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> checkKeywordObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> setUserInfoNewObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> setUserNickObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>,Integer>> setWaterMarkObs = PublishSubject.create();

    public UserSettingViewModel() {
        userSettingModel = new UserSettingModel();
    }

    /**
     * Returns at once; the result arrives later on getPhoneObs from a background thread, not from
     * the caller's thread.
     */
    public void getPhone() {
        Observable<ApiModel<MsgCountEntity.MsgCountInfo>> getPhone = userSettingModel.getPhone();
        getPhone.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getPhoneObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
                );
    }

    public void getUserSettings() {
        Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> getUserSettings = userSettingModel.getUserSettings();
        getUserSettings.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getUserSettingsObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
                );
    }

    /**
     * The key and value are passed on to the model unchanged; the outcome goes to
     * setUserSettingObs.
     */
    public void setUserSetting(String key, String value) {
        Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> setUserSetting = userSettingModel.setUserSetting(key, value);
        setUserSetting.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, setUserSettingObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
                );
    }

    /**
     * The start time is taken before the request is built, so the measured duration covers the
     * whole upload up to its first result or its error.
     */
    public void uploadAvatar(String filePath) {
        File file = new File(filePath);
        long currentTime = System.currentTimeMillis();
        Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> uploadAvatar = userSettingModel.uploadAvatar(file);
        uploadAvatar.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                            Utility.analysisData(data, uploadAvatarObs);
                            // The cast binds before the division, so the milliseconds are
                            // truncated to whole seconds, e.g. 2500 ms gives 2 and 900 ms gives 0.
                            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
                            // Reports the seconds taken, the file size in bytes and a flag: 1 here
                            // after a response, and 0 in the error branch below.
                            DialogUtil.anaUploadAvatar(costeTime, file.length(), 1);
                        }, throwable -> {
                            toastExceptionObs.onNext(Utility.parseException(throwable));
                            int costeTime = (int) (System.currentTimeMillis() - currentTime) / 1000;
                            DialogUtil.anaUploadAvatar(costeTime, file.length(), 0);
                        }
                );
    }

    /**
     * When type is neither "2" nor "0", or is null, both profile arguments are sent as null.
     */
    public void setUserInfo(HZUserInfo updateUserInfo) {
        Gson gson = new Gson();
        String tag_ids = null;
        // When tag_ids is null, no JSON is built and null is sent in its place.
        if (updateUserInfo.tag_ids != null) {
            tag_ids = gson.toJson(updateUserInfo.tag_ids);
        }
        // the profile goes to one of two parameters depending on the user type ("2" or "0")
        Observable<ApiModel<HZUserInfo>> setUserInfo = userSettingModel.setUserInfo(updateUserInfo.birthday,
                updateUserInfo.gender,
                updateUserInfo.area,
                updateUserInfo.nick,
                updateUserInfo.channel,
                TextUtils.equals("2", updateUserInfo.type) ? updateUserInfo.profile : null,
                updateUserInfo.phone,
                updateUserInfo.show_phone,
                updateUserInfo.service_area,
                updateUserInfo.min_price,
                updateUserInfo.max_price,
                TextUtils.equals("0", updateUserInfo.type) ? updateUserInfo.profile : null,
                tag_ids,
                updateUserInfo.decoration_status,
                updateUserInfo.accept_discuss
        ).subscribeOn(Schedulers.newThread());
        // Zip pairs the server response with the object that was sent. Because just emits only
        // once, only the first response gets paired. Observers of setUserInfoObs can then see both
        // the reply and the values that were submitted.
        Observable.zip(setUserInfo, Observable.just(updateUserInfo), (hzUserInfoApiModel, hzUserInfo) -> new Pair<>(hzUserInfoApiModel, hzUserInfo)).subscribe(hzUserInfoHZUserInfoPair -> {
                    Utility.analysisData(hzUserInfoHZUserInfoPair, setUserInfoObs);
                }
                , throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
        );
    }

    /**
     * Sends the whole HZUserInfo in one call. Unlike setUserInfo, no fields are picked out here
     * and the sent object is not paired with the reply.
     */
    public void setUserInfoNew(HZUserInfo updateUserInfo) {
        Observable<ApiModel<String>> setUserInfoNew = userSettingModel.setUserInfoNew(updateUserInfo);
        setUserInfoNew.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, setUserInfoNewObs), throwable -> {
                    toastExceptionObs.onNext(Utility.parseException(throwable));
                });
    }


    public void setUserNick(String nick) {
        Observable<ApiModel<String>> setUserNick = userSettingModel.setUserNick(nick);
        setUserNick.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, setUserNickObs), throwable -> {
                    toastExceptionObs.onNext(Utility.parseException(throwable));
                });
    }

    /**
     * isOpen is passed as given; no range check is done here.
     */
    public void setWaterMark(int isOpen) {
        Observable<ApiModel<String>> setWaterMark = userSettingModel.setWaterMark(isOpen)
                .subscribeOn(Schedulers.newThread());
        // Pairs the reply with the requested isOpen value, so an observer learns which state was
        // asked for even when the reply is a plain string response.
        Observable.zip(setWaterMark, Observable.just(isOpen), (hzUserInfoApiModel, hzUserInfo) -> new Pair<>(hzUserInfoApiModel, hzUserInfo))
                .subscribe(nhzUserInfoHZUserInfoPair -> {
                    Utility.analysisData(nhzUserInfoHZUserInfoPair, setWaterMarkObs);
                }
                , throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
        );
    }

    /**
     * Results reach checkNickObs. This is a separate request from setUserNick, and neither calls
     * the other.
     */
    public void checkNick(String nick){
        Observable<ApiModel<String>> httpObs = userSettingModel.checkNick(nick);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, checkNickObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
        );
    }

    /**
     * Works like checkNick, but the keyword result goes to checkKeywordObs. Errors from both
     * checks share toastExceptionObs.
     */
    public void checkKeyWord(String keyword){
        Observable<ApiModel<String>> httpObs = userSettingModel.checkKeyWord(keyword);
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, checkKeywordObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable))
        );
    }

}
