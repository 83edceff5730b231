/*
 * Fetches several tag lists through TagsModel and relays each result to a matching public
 * PublishSubject, while a failure in any request goes to toastExceptionObs instead. Every request
 * method subscribes at once on a new thread and passes the response, together with its subject, to
 * Utility.analysisData, and nothing is returned to the caller. A PublishSubject only forwards
 * items emitted after a subscriber attaches, so callers must subscribe to the subjects before they
 * call a request method, or the result is lost.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.TagClickImageEntity;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;
import com.lorroro.zxbb.ui.model.TagsModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TagsViewModel {

    private TagsModel tagsModel;

    /**
     * There is one subject per request kind. The two AllTagInfo subjects share a payload type, as
     * do the two ZoneTagEntity subjects and the two TagClickImageEntity subjects, so subscribers
     * must choose a subject by its name, not by its payload type.
     */
    public PublishSubject<ApiModel<AllTagEntity.AllTagInfo>> getTagOfActivitysObs;
    public PublishSubject<ApiModel<AllTagEntity.AllTagInfo>> getAllTagsObs;
    public PublishSubject<ApiModel<ZoneTagEntity>> getElseTagObs;
    public PublishSubject<ApiModel<ZoneTagEntity>> getZoneTagObs;
    public PublishSubject<ApiModel<TagClickImageEntity>> getAssociationResultObs;
    public PublishSubject<ApiModel<TagClickImageEntity>> getTagDefaultObs;
    /**
     * A single error channel shared by all six requests, carrying whatever Utility.parseException
     * returns for the thrown error.
     */
    public PublishSubject<Throwable> toastExceptionObs;

    public TagsViewModel() {
        tagsModel = new TagsModel();
        getTagOfActivitysObs = PublishSubject.create();
        getAllTagsObs = PublishSubject.create();
        getElseTagObs = PublishSubject.create();
        getZoneTagObs = PublishSubject.create();
        getAssociationResultObs = PublishSubject.create();
        getTagDefaultObs = PublishSubject.create();

        toastExceptionObs = PublishSubject.create();
    }

    public void getAllTags(String time) {
        // No observeOn is applied, so both callbacks below run on the background thread, and
        // anything listening on the subjects receives its items on that thread.
        Observable<ApiModel<AllTagEntity.AllTagInfo>> observable = tagsModel.getAllTags(time).subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getAllTagsObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getTagOfActivitys() {
        Observable<ApiModel<AllTagEntity.AllTagInfo>> observable = tagsModel.getTagOfActivitys().subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getTagOfActivitysObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getElseTags() {
        Observable<ApiModel<ZoneTagEntity>> observable = tagsModel.getElseTag().subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getElseTagObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    /**
     * The force string is passed to TagsModel unchanged, and its meaning is decided there.
     */
    public void getZoneTag(String force) {
        Observable<ApiModel<ZoneTagEntity>> observable = tagsModel.getZoneTag(force).subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getZoneTagObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getAssociationResult(String keyword, String s_type) {
        Observable<ApiModel<TagClickImageEntity>> observable = tagsModel.getAssociationResult(keyword, s_type).subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getAssociationResultObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getTagDefault(String type) {
        Observable<ApiModel<TagClickImageEntity>> observable = tagsModel.getTagDefault(type).subscribeOn(Schedulers.newThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getTagDefaultObs), throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }

}
