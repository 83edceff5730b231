/*
 * Fetches an idea book's detail, later photo pages and photo removals over the network, each
 * request on a new thread. Results and errors go to the public PublishSubjects, which do not
 * replay, so callers must subscribe before calling. Nothing switches schedulers, so subscribers
 * receive values on the request's background thread.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.ui.bean.IdeaBookDetail;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.model.IdeaBookDetailModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class IdeaBookDetailViewModel {

    private IdeaBookDetailModel ideaBookDetailModel = new IdeaBookDetailModel();
    public PublishSubject<ApiModel<IdeaBookDetail>> ideaBookDetailObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public PublishSubject<ApiModel<String>> unCollectPhotoLoadingObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> unCollectPhotoDeadLoadingObs = PublishSubject.create();
    /**
     * The load-more method and both uncollect methods report errors here, so one subscriber sees
     * all three.
     */
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public PublishSubject<Throwable> loadMoreExcptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<InjoyActivityInfo>> ideaBookPhotoLoadMoreObs = PublishSubject.create();

    public IdeaBookDetailViewModel() {
        super();
    }

    public void getIdeaBookDetail(String token, long ideabook_id) {

        // Each request gets its own new thread, so both run in parallel; zip pairs one item from
        // each.
        Observable<ApiModel<UserIdeaBookInfo>> infoHttpObs = ideaBookDetailModel.getIdeaBookInfoById(token, ideabook_id).subscribeOn(Schedulers.newThread());
        // The first page passes an empty start id, where getMoreIdeaBookPhoto passes the caller's
        // start_id.
        Observable<ApiModel<InjoyActivityInfo>> photoListHttpObs = ideaBookDetailModel.getPhotoListByIdeaBookId(token, ideabook_id, "").subscribeOn(Schedulers.newThread());

        // Combine the idea book info and its first photo page into one detail result
        (Observable.zip(infoHttpObs, photoListHttpObs, (ideabookInfo, photosList) -> {
            // The detail is built even when a code fails, but then only the code leaves this
            // function.
            IdeaBookDetail ideaBookDetail = new IdeaBookDetail();
            ideaBookDetail.userIdeaBookInfo = ideabookInfo.data;
            ideaBookDetail.collectPhotos = photosList.data;

            ApiModel<IdeaBookDetail> ideaBookDetailApiModel = new ApiModel<>();
            // The code is the info's failure code, or else the photo list's; the detail goes out
            // only when both are 1, and data stays null otherwise.
            ideaBookDetailApiModel.code = ideabookInfo.code != 1 ? ideabookInfo.code : photosList.code;
            if (ideaBookDetailApiModel.code == 1) {
                ideaBookDetailApiModel.data = ideaBookDetail;
            }

            return ideaBookDetailApiModel;
        })).subscribe(ideaBookDetailObs::onNext, e -> {
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }

    /**
     * Loads a later photo page and hands the response to Utility.analysisData with
     * ideaBookPhotoLoadMoreObs as target.
     */
    public void getMoreIdeaBookPhoto(String token, long ideabook_id, String start_id) {
        Observable<ApiModel<InjoyActivityInfo>> photoListHttpObs = ideaBookDetailModel.getPhotoListByIdeaBookId(token, ideabook_id, start_id).subscribeOn(Schedulers.newThread());

        photoListHttpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, ideaBookPhotoLoadMoreObs);
                }, e -> {
                    // A failure is reported twice: the parsed error for a toast, and the raw
                    // throwable for the load-more listener.
                    toastExceptionObs.onNext(Utility.parseException(e));
                    loadMoreExcptionObs.onNext(e);
                });
    }


    /**
     * Errors here reach only toastExceptionObs, so unCollectPhotoLoadingObs gets nothing on a
     * failed request.
     */
    public void unCollectPhoto(String token, long ideabook_id, String photo_id) {
        Observable<ApiModel<String>> httpObs = ideaBookDetailModel.unCollectPhotoInIdeaBook(token, ideabook_id, photo_id).subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, unCollectPhotoLoadingObs);
                }, e -> {
                    toastExceptionObs.onNext(Utility.parseException(e));
                });
    }

    /**
     * Like unCollectPhoto, but names the photo by obj_id alone, with a fixed "1" as the model
     * call's second argument.
     */
    public void unCollectPhotoDead(String token, String obj_id) {
        Observable<ApiModel<String>> httpObs = ideaBookDetailModel.unCollectPhotoDead(token, "1",obj_id).subscribeOn(Schedulers.newThread());

        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    Utility.analysisData(data, unCollectPhotoDeadLoadingObs);
                }, e -> {
                    toastExceptionObs.onNext(Utility.parseException(e));
                });

    }
}
