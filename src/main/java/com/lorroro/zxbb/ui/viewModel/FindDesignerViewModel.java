/*
 * Loads the designer area list and paged designer lists on a new thread and publishes the results
 * through public PublishSubjects that callers subscribe to. A successful response is passed with
 * its target subject to Utility.analysisData, and a failure is converted by Utility.parseException
 * and emitted on an exception subject. Area loads and first-page list loads share
 * loadingExceptionObs, while load-more requests use their own data and error subjects so a caller
 * can tell them apart. PublishSubject does not replay, so subscribers must attach before calling a
 * fetch method or they miss that emission.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.DesignerAreaInfo;
import com.lorroro.zxbb.ui.model.FindDesignerModel;
import com.lorroro.zxbb.utils.Utility;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 更 多 设 计 师 viewmodel
 */
public class FindDesignerViewModel {

    private FindDesignerModel findDesignerModel;
    public PublishSubject<ApiModel<DesignerAreaInfo>> designerAreaObs;//区域控件
    public PublishSubject<ApiModel<DayAdminEntity.DayAdminInfo>> designerListObs;//设计师列表
    public PublishSubject<Throwable> loadingExceptionObs;//控制加载等待控件
    public PublishSubject<Throwable> loadMoreExceptionObs;//加载更多异常
    public PublishSubject<ApiModel<DayAdminEntity.DayAdminInfo>> designerListLoadMoreObs;//设计师列表加载更多


    public FindDesignerViewModel() {
        findDesignerModel = new FindDesignerModel();
        designerAreaObs = PublishSubject.create();
        designerListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        loadMoreExceptionObs = PublishSubject.create();
        designerListLoadMoreObs = PublishSubject.create();
    }

    /**
     * 获取设计师城市列表
     */
    public void getDesignerAreas(String token) {
        // Subscribing on a new thread lets the caller return at once, so subscribers should not
        // assume emissions arrive on the main thread.
        findDesignerModel.getDesignerAreas(token).subscribeOn(Schedulers.newThread()).subscribe(
                data -> Utility.analysisData(data, designerAreaObs),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable))
        );
    }

    /**
     * 获取设计师列表
     */
    public void getDesignerList(String token, String areaId) {
        // Sends an empty string as the page, unlike the load-more overload, and routes the result
        // to the first-page subjects.
        findDesignerModel.getDesignerList(token, "", areaId).subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, designerListObs),
                        throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable))
                );

    }

    /**
     * 获取设计师列表加载更多
     */
    public void getDesignerList(String token, String page, String areaId) {
        // Same request with a caller-supplied page, but success and failure go to the load-more
        // subjects instead.
        findDesignerModel.getDesignerList(token, page, areaId).subscribeOn(Schedulers.newThread())
                .subscribe(
                        data -> Utility.analysisData(data, designerListLoadMoreObs),
                        throwable -> loadMoreExceptionObs.onNext(Utility.parseException(throwable))
                );
    }
}
