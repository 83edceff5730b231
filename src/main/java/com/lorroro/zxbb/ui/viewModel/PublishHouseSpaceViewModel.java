/*
 * Serves a screen that edits the spaces of a house article. Each public method starts one request
 * through PublishHouseSpaceModel on a new thread. It hands the reply, with its matching subject,
 * to Utility.analysisData, and sends errors through Utility.parseException into a separate failure
 * subject. Because PublishSubject replays nothing, a view must subscribe to these subjects before
 * calling a method, or it misses that answer.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;
import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.HouseSpaceInfo;
import com.lorroro.zxbb.ui.model.PublishHouseSpaceModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishHouseSpaceViewModel {
    private PublishHouseSpaceModel publishHouseSpaceModel;
    public PublishSubject<ApiModel<ArrayList<HouseSpaceInfo>>>   getSpaceListObs;
    public PublishSubject<Pair<ApiModel<HouseSpaceInfo>,HouseSpaceInfo>>         editSpacePicObs;
    public PublishSubject<ApiModel<String>>       sortSpaceObs;
    /**
     * Errors from getSpaceList; sorting and picture edits each have their own failure subject, so
     * the view can react to each separately.
     */
    public PublishSubject<Throwable>              loadingErrorObs;
    public PublishSubject<Throwable>              sortSpaceFailedObs;
    public PublishSubject<Throwable>              editSpacePicFailedObs;

    public PublishHouseSpaceViewModel() {
        publishHouseSpaceModel = new PublishHouseSpaceModel();
        getSpaceListObs = PublishSubject.create();
        editSpacePicObs = PublishSubject.create();
        sortSpaceObs = PublishSubject.create();
        loadingErrorObs = PublishSubject.create();
        sortSpaceFailedObs = PublishSubject.create();
        editSpacePicFailedObs = PublishSubject.create();

    }
    /**
     * Picks the source: when isDefault is true, or articleId is null or empty, the initial space
     * list is loaded; otherwise the spaces saved for that article are loaded.
     */
    public void getSpaceList(boolean isDefault,String articleId){
        Observable<ApiModel<ArrayList<HouseSpaceInfo>>> obs;
        if (isDefault||TextUtils.isEmpty(articleId)){
            obs = publishHouseSpaceModel.getInitSpaceList().subscribeOn(Schedulers.newThread());
        }else {
            obs = publishHouseSpaceModel.getSpaceList(articleId).subscribeOn(Schedulers.newThread());

        }
        obs.subscribe(data -> Utility.analysisData(data,  getSpaceListObs)
                , e -> loadingErrorObs.onNext(Utility.parseException(e)));
    }
    /**
     * Sends the space's name, photo list and a_p_id for the given article; the reply arrives later
     * on another thread, so the space object itself is carried alongside it.
     */
    public void editSpacePic(HouseSpaceInfo houseSpaceInfo,String articleId){
        Observable<ApiModel<HouseSpaceInfo>> obs = publishHouseSpaceModel.editHouseSpacePic(articleId,
                houseSpaceInfo.name,houseSpaceInfo.photo_list, houseSpaceInfo.a_p_id).subscribeOn(Schedulers.newThread());
        // Emits the edited space at once; zip then waits for the server reply and combines the
        // first item of each, so one pair is emitted per request.
        Observable<HouseSpaceInfo> houseSpaceInfoObs = Observable.just(houseSpaceInfo);
        // pair the server result with the space that was edited
        Observable.zip(obs, houseSpaceInfoObs, new Func2<ApiModel<HouseSpaceInfo>, HouseSpaceInfo, Pair<ApiModel<HouseSpaceInfo>,HouseSpaceInfo>>() {
            @Override
            public Pair<ApiModel<HouseSpaceInfo>, HouseSpaceInfo> call(ApiModel<HouseSpaceInfo> houseSpaceInfoApiModel, HouseSpaceInfo houseSpaceInfo) {
                return new Pair<>(houseSpaceInfoApiModel,houseSpaceInfo) ;
            }
        }).subscribe(data -> Utility.analysisData(data,  editSpacePicObs)
                , e -> editSpacePicFailedObs.onNext(Utility.parseException(e)));
    }
    /**
     * Sends the new order of spaces as their names joined by commas in list order, so spaces named
     * Kitchen and Bath give "Kitchen,Bath".
     */
    public void sortSpace(String articleId, ArrayList<HouseSpaceInfo> houseSpaceInfoList){
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<houseSpaceInfoList.size();i++){
            sb.append(houseSpaceInfoList.get(i).name).append(",");
        }
        // Drops the trailing comma the loop leaves, so "Kitchen,Bath," becomes "Kitchen,Bath".
        Observable<ApiModel<String>> obs = publishHouseSpaceModel.sortSpace(articleId,sb.toString().substring(0,sb.length()-1)).subscribeOn(Schedulers.newThread());
        obs.subscribe(data -> Utility.analysisData(data,  sortSpaceObs)
                , e -> sortSpaceFailedObs.onNext(Utility.parseException(e)));

    }
}
