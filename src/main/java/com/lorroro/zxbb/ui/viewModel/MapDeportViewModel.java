/*
 * Wraps the map depot requests for tag search results, the depot list, hot tags and recommended
 * tags, and turns each into events on public subjects. Each request method runs its model call off
 * the caller's thread. Successful replies go through Utility.analysisData to the subject that
 * matches the request. Failures go through Utility.parseException to one of two error subjects.
 * Because PublishSubject does not replay, callers must subscribe to a subject before they start
 * its request.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.model.MapDepotModel;
import com.lorroro.zxbb.utils.Utility;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MapDeportViewModel {

    private MapDepotModel mMapDepotModel;

    /**
     * Receives the depot list results from getMapDeportList.
     */
    public PublishSubject<ApiModel<InjoyActivityInfo>> getMapDeportListObs;

    public PublishSubject<ApiModel<InjoyActivityInfo>> getTagSearchResultObs;

    public PublishSubject<ApiModel<HotTagInfo>> getRecommTagObs;

    public PublishSubject<ApiModel<HotTagInfo>> getHotRecommTagObs;

    /**
     * Receives failures from the hot and recommended tag requests.
     */
    public PublishSubject<Throwable> loadingExceptionObs;


    /**
     * Receives failures from the tag search and depot list requests.
     */
    public PublishSubject<Throwable> toastExceptionObs;



    /**
     * All subjects are built here, so observers can attach right after construction.
     */
    public MapDeportViewModel()
    {
        mMapDepotModel = new MapDepotModel();
        getMapDeportListObs = PublishSubject.create();
        getTagSearchResultObs = PublishSubject.create();
        getRecommTagObs= PublishSubject.create();
        getHotRecommTagObs= PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
    }

    public void getTagSearchResult(String keyword, int page, int search_type, String from, String index, boolean isSearch)
    {
        // an empty or negative index is sent as no index
        if (TextUtils.isEmpty(index)) {
            index = null;
        } else {
            // A non-numeric index such as "abc" makes Integer.valueOf throw here, so no request is
            // started; "-2" becomes null, while "3" is sent unchanged.
            if (Integer.valueOf(index) < 0) {
                index = null;
            }
        }

        Observable<ApiModel<InjoyActivityInfo>> httpObs = mMapDepotModel.getTagSearchResult(keyword, page, search_type, from, index, isSearch).subscribeOn(Schedulers.newThread());
                httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data-> {Utility.analysisData(data,getTagSearchResultObs);},
                        e -> {Logger.t("MapDeportViewModel-------------").e(e.toString());toastExceptionObs.onNext(Utility.parseException(e));}
        );
    }

    /**
     * Unlike getTagSearchResult, a failure here is not logged; it is only forwarded as a toast
     * error.
     */
    public void getMapDeportList(String keyword, int page, int search_type)
    {
        Observable<ApiModel<InjoyActivityInfo>> httpObs = mMapDepotModel.getMapDeportList(keyword, page, search_type).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data-> {Utility.analysisData(data,getMapDeportListObs);},
                        e -> {toastExceptionObs.onNext(Utility.parseException(e));}
                    );
    }

    /**
     * Tag requests report failures as loading errors, not as toasts.
     */
    public void getHotRecommTag()
    {
        Observable<ApiModel<HotTagInfo>> httpObs = mMapDepotModel.getHotRecommTag().subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data-> {Utility.analysisData(data,getHotRecommTagObs);},
                        e -> {loadingExceptionObs.onNext(Utility.parseException(e));}
                        );
    }

    public void getRecommTag()
    {
        Observable<ApiModel<HotTagInfo>> httpObs = mMapDepotModel.getRecommTag().subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data-> {Utility.analysisData(data,getRecommTagObs);},
                        e -> {loadingExceptionObs.onNext(Utility.parseException(e));}
                        );
    }


}
