package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.HouseSpaceShowPicInfo;
import com.lorroro.zxbb.ui.model.PublishHouseSpaceModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SpacePicListViewModel {

    public PublishSubject<ApiModel<HouseSpaceShowPicInfo>> getSpacePicListObs = PublishSubject.create();   // 获取空间列表subject
    private PublishHouseSpaceModel publishHouseSpaceModel = new PublishHouseSpaceModel();   // 获取空间列表model
    public PublishSubject<Throwable> loadingErrorObs = PublishSubject.create();

    public SpacePicListViewModel() {

    }

    public void getSpaceList(String a_p_id) {
        Observable<ApiModel<HouseSpaceShowPicInfo>> getSpacePicList = publishHouseSpaceModel.getSpaceShowPicList(a_p_id).subscribeOn(Schedulers.newThread());

        // Every call starts a new request, so repeated calls can deliver several results to the
        // same subject.
        getSpacePicList.subscribe(data -> Utility.analysisData(data, getSpacePicListObs),
                e -> loadingErrorObs.onNext(Utility.parseException(e)));
    }
}
