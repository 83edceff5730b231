/*
 * Sends like, dislike, favourite, unfavourite, photo-like and delete requests through
 * BehaviorModel on new threads, and publishes each outcome on a public PublishSubject that the UI
 * listens to. Most request methods zip the response with the id they acted on, so listeners can
 * tell which item a result belongs to. Success handlers hand the response and the matching subject
 * to Utility.analysisData, and every error handler emits Utility.parseException's result on
 * toastExceptions. Listeners must subscribe before calling a request method, because a
 * PublishSubject does not replay earlier emissions.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.model.BehaviorModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class BehaviorViewModel {
    private BehaviorModel behaviorModel = new BehaviorModel();

    /**
     * Each emission pairs the server response with the id the request targeted, so one subject can
     * serve many list items.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> likeObj = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> disLikeObj = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<String>, String>> favouriteObj = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> disFavouriteObj = PublishSubject.create();

    /**
     * Shared by all the error handlers, so a single subscriber can show failures from every
     * request type.
     */
    public PublishSubject<Throwable> toastExceptions = PublishSubject.create();

    /**
     * Not created in this class, so it stays null unless a caller assigns it. It is passed to
     * analysisData by the like, dislike, favourite and disfavourite handlers.
     */
    public PublishSubject<ApiModel<String>> objDeleteObs;

    /**
     * Receives the bare response with no id, unlike the other result subjects.
     */
    public PublishSubject<ApiModel<String>> deleObj = PublishSubject.create();

    public PublishSubject<Pair<ApiModel<String>, String>> likePhotoObj = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> disLikePhotoObj = PublishSubject.create();


    /**
     * String codes for object kinds. Each comment code is its object code plus ten, for example
     * photo "1" and photo comment "11".
     */
    public static final String LIKE_TYPE_PHOTO = "1";
    public static final String LIKE_TYPE_ARTICLE = "2";
    public static final String LIKE_TYPE_GUIDE = "3";
    public static final String LIKE_TYPE_ANSWER = "4";
    public static final String LIKE_TYPE_BLANK_MODEL = "5";

    public static final String LIKE_TYPE_PHOTO_COMMENT = "11";
    public static final String LIKE_TYPE_ARTICLE_COMMENT = "12";
    public static final String LIKE_TYPE_GUIDE_COMMENT = "13";
    public static final String LIKE_TYPE_ANSWER_COMMENT = "14";
    public static final String LIKE_TYPE_BLANK_MODEL_COMMENT = "15";

    public void delete(String token, String answerid) {
        // No observeOn is applied anywhere in this class, so the success and error handlers run on
        // the background thread.
        Observable<ApiModel<String>> httpobs = behaviorModel.delete(token, answerid).subscribeOn(Schedulers.newThread());

        httpobs.subscribeOn(Schedulers.newThread()).subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    void onDeleteSuccess(ApiModel data) {
        Utility.analysisData(data, deleObj);
    }

    void onDeleteError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }

    public void likePhoto(String photo_id) {
        Observable<ApiModel<String>> https = behaviorModel.likePhoto(photo_id).subscribeOn(Schedulers.newThread());
        // Observable.just emits its id at once, and zip waits for the response, so exactly one
        // pair is produced per successful response. A failed request skips the pair and goes to
        // the error handler.
        Observable.zip(https, Observable.just(photo_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribe(this::onLikePhotoSuccess, this::onLikePhotoError);
    }

    /**
     * The parameter is a raw Pair, so the pair built by the zip lambda reaches analysisData
     * without type checks.
     */
    void onLikePhotoSuccess(Pair data) {
        Utility.analysisData(data, likePhotoObj);
    }

    void onLikePhotoError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }

    public void disLikePhoto(String photo_id) {
        Observable<ApiModel<String>> https = behaviorModel.disLikePhoto(photo_id).subscribeOn(Schedulers.newThread());
        Observable.zip(https, Observable.just(photo_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribe(this::onDisLikePhotoSuccess, this::onDisLikePhotoError);
    }

    void onDisLikePhotoSuccess(Pair data) {
        Utility.analysisData(data, disLikePhotoObj);
    }

    void onDisLikePhotoError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }


    public void favourite(String token, String obj_type, String obj_id, String act_from, String act_params) {
        Observable<ApiModel<String>> httpobs = behaviorModel.favourite(token, obj_type, obj_id, act_from, act_params)
                .subscribeOn(Schedulers.newThread());

        // Favouriting is keyed by obj_id only, because this call has no comment id.
        Observable.zip(httpobs, Observable.just(obj_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribeOn(Schedulers.newThread()).subscribe(this::onFavouriteSuccess, this::onFavouriteError);
    }

    void onFavouriteSuccess(Pair data) {
        // Unlike the photo handlers, this one also passes objDeleteObs to analysisData.
        Utility.analysisData(data, favouriteObj, objDeleteObs);
    }

    void onFavouriteError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }

    /**
     * Mirrors favourite but calls the model's disFavourite and reports on disFavouriteObj.
     */
    public void disFavourite(String token, String obj_type, String obj_id, String act_from, String act_params) {
        Observable<ApiModel<String>> httpobs = behaviorModel.disFavourite(token, obj_type, obj_id, act_from, act_params)
                .subscribeOn(Schedulers.newThread());

        Observable.zip(httpobs, Observable.just(obj_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribeOn(Schedulers.newThread()).subscribe(this::onDisFavouriteSuccess, this::onDisFavouriteError);

    }

    void onDisFavouriteSuccess(Pair data) {
        Utility.analysisData(data, disFavouriteObj, objDeleteObs);
    }

    void onDisFavouriteError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }

    public void like(String token, String obj_type, String obj_id, String comment_id, String act_from, String act_params) {
        Observable<ApiModel<String>> httpobs = behaviorModel
                .likeObj(token, obj_type, obj_id, comment_id, act_from, act_params).subscribeOn(Schedulers.newThread());
        // The response is paired with the comment id, or with the object id when no comment id is given
        Observable.zip(httpobs, Observable.just(!TextUtils.isEmpty(comment_id) ? comment_id : obj_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribeOn(Schedulers.newThread()).subscribe(this::onLikeSuccess, this::onLikeError);
    }

    void onLikeSuccess(Pair data) {
        Utility.analysisData(data, likeObj, objDeleteObs);
    }

    void onLikeError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }

    public void dislike(String token, String obj_type, String obj_id, String comment_id, String act_from, String act_params) {
        Observable<ApiModel<String>> httpobs = behaviorModel
                .disLike(token, obj_type, obj_id, comment_id, act_from, act_params).subscribeOn(Schedulers.newThread());
        // TextUtils.isEmpty is true for null or "", so a null comment_id with obj_id "42" produces
        // the pair (response, "42"), while comment_id "7" produces (response, "7").
        Observable.zip(httpobs, Observable.just(!TextUtils.isEmpty(comment_id) ? comment_id : obj_id), (apiModel, id) -> new Pair<>(apiModel, id))
                .subscribeOn(Schedulers.newThread()).subscribe(this::onDislikeSuccess, this::onDislikeError);
    }

    void onDislikeSuccess(Pair data) {
        // Reports on disLikeObj with the same id rule as like, so one subscriber can match dislike
        // results to either comments or objects.
        Utility.analysisData(data, disLikeObj, objDeleteObs);
    }

    void onDislikeError(Throwable throwable) {
        toastExceptions.onNext(Utility.parseException(throwable));
    }
}
