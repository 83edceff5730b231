package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchInfo;
import com.lorroro.zxbb.ui.bean.ShareBase;
import com.lorroro.zxbb.ui.bean.ShareTagsList;
import com.lorroro.zxbb.ui.model.ShareModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ShareViewModel {

    public PublishSubject<ApiModel<ShareBase>> loadBase = PublishSubject.create();    // 首次加载subject
    public PublishSubject<ApiModel<Rows<BannerArticle>>> getShareListObs = PublishSubject.create();    // 加载更多列表subject
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<Throwable> loadMoreExceptions = PublishSubject.create();
    private ShareModel shareModel = new ShareModel();

    public ShareViewModel() {

    }

    public void getShare(SearchInfo info, int page) {
        Observable<ApiModel<Rows<BannerArticle>>> getList = shareModel.getShareList(info.province, info.size_min, info.size_max, info.room, page, info.is_example, info.is_designer, info.is_exemplar).subscribeOn(Schedulers.newThread());
        Observable<ApiModel<ShareTagsList>> getTag = shareModel.getTagList().subscribeOn(Schedulers.newThread());
        // zip waits for one response from each request before merging. If either request throws,
        // the whole zip errors and nothing reaches loadBase.
        Observable.zip(getList, getTag, new Func2<ApiModel<Rows<BannerArticle>>, ApiModel<ShareTagsList>, ApiModel<ShareBase>>() {
            @Override
            public ApiModel<ShareBase> call(ApiModel<Rows<BannerArticle>> bannerModel
                    , ApiModel<ShareTagsList> shareTagsListApiModel) {
                ApiModel<ShareBase> apiModel = new ApiModel<>();
                // A merged result is built only when both codes are 1. Otherwise data stays null
                // and the list's code takes priority. For example, list code 1 and tags code 0
                // gives code 0, while list code 0 and tags code 0 gives the list's 0.
                if (bannerModel.code == 1 && shareTagsListApiModel.code == 1) {
                    ShareBase sharebase = new ShareBase();
                    sharebase.articles = bannerModel.data.getRows();
                    sharebase.shareTagsList = shareTagsListApiModel.data;
                    sharebase.is_over = bannerModel.data.getIs_over();
                    apiModel.code = 1;
                    apiModel.data = sharebase;
                } else if (bannerModel.code != 1) {
                    apiModel.code = bannerModel.code;
                } else if (shareTagsListApiModel.code != 1) {
                    apiModel.code = shareTagsListApiModel.code;
                }
                return apiModel;
            }
        }).subscribe(data -> Utility.analysisData(data, loadBase),
                throwable -> loadingExceptionObs.onNext(Utility.parseException(throwable)));
    }

    public void getShareList(SearchInfo info, int page) {
        // This path does not request tags, so only the articles and paging state change on
        // load-more.
        Observable<ApiModel<Rows<BannerArticle>>> getList = shareModel.getShareList(info.province, info.size_min, info.size_max, info.room, page, info.is_example, info.is_designer, info.is_exemplar).subscribeOn(Schedulers.newThread());
        getList.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getShareListObs),
                        throwable -> loadMoreExceptions.onNext(Utility.parseException(throwable)));
    }

}
