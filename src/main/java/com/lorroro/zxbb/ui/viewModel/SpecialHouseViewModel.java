/*
 * Loads featured-article data through SpecialHouseModel on new threads and republishes each
 * outcome on a public PublishSubject that the screen observes. Each request method subscribes at
 * once, hands successful responses to Utility.analysisData along with the target subject, and
 * converts errors with Utility.parseException before pushing them to an exception subject. Because
 * these are PublishSubjects, observers must subscribe before a request method is called, or they
 * miss its result. getTag runs the tag and default requests together and merges them into one
 * SpecialBase result.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.shareHouse.SpecialBase;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.model.SpecialHouseModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**精选文章*/
public class SpecialHouseViewModel {

    private SpecialHouseModel model;

    public PublishSubject<ApiModel<SpecialBase>> getBaseTags;

    public PublishSubject<ApiModel<RowsInfo>> getDefaultTaObs;
    public PublishSubject<ApiModel<RowsInfo>> getSelectTaObs;

    /**
     * Each result is paired with the tag it was requested for, so a receiver can tell which tag's
     * list arrived.
     */
    public PublishSubject<Pair<ApiModel<Rows<BannerArticle> >,String>> getArticleListObs;

    /**
     * Tag requests report failures here, while getArticleList reports them on loadingExceptionObs.
     */
    public PublishSubject<Throwable> toastExceptionObs;
    public PublishSubject<Throwable> loadingExceptionObs;


    public SpecialHouseViewModel() {
        model            = new SpecialHouseModel();
        getBaseTags = PublishSubject.create();
        getDefaultTaObs = PublishSubject.create();
        getSelectTaObs = PublishSubject.create();
        getArticleListObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
    }

    public void getArticleList(String tag,int type) {
        Observable<ApiModel<Rows<BannerArticle>>> httpobs= model.getArticles(type,tag).subscribeOn(Schedulers.newThread());
        // Observable.just(tag) emits one item, so zip emits at most one pair, joining the first
        // article response with the tag passed in.
        Observable.zip(httpobs, Observable.just(tag), (apiModel, text) -> new Pair<>(apiModel,text)).subscribe(
                pairData -> Utility.analysisData(pairData, getArticleListObs),
                throwable -> {loadingExceptionObs.onNext(Utility.parseException(throwable));});
    }

    public void getDefaultTags() {
        Observable<ApiModel<RowsInfo>> httpObs = model.getArticleDefault().subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data, getDefaultTaObs),
                throwable -> {
                    toastExceptionObs.onNext(Utility.parseException(throwable));
                });
    }

    public void getRecommendTags(){
        Observable<ApiModel<RowsInfo>> httpObs = model.getArticleTag().subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(data -> Utility.analysisData(data,getSelectTaObs),
                throwable -> {
                    toastExceptionObs.onNext(Utility.parseException(throwable));
                });

    }

    public void getTag() {
        Observable<ApiModel<RowsInfo>> articleTag = model.getArticleTag().subscribeOn(Schedulers.newThread());
        Observable<ApiModel<RowsInfo>> articleDefault = model.getArticleDefault().subscribeOn(Schedulers.newThread());
        // Both requests get their own newThread scheduler, so they run in parallel, and zip waits
        // until each has emitted before combining them.
        Observable.zip(articleTag, articleDefault, new Func2<ApiModel<RowsInfo>, ApiModel<RowsInfo>, ApiModel<SpecialBase>>() {
            @Override
            public ApiModel<SpecialBase> call(ApiModel<RowsInfo> tagResponse, ApiModel<RowsInfo> defaultResponse) {
                ApiModel<SpecialBase> apimode = new ApiModel<>();
                // The merged result succeeds only when both responses have code 1, taking the
                // article_select list from the default response and tag_list from the tag
                // response.
                if (tagResponse.code == 1 && defaultResponse.code == 1) {
                    SpecialBase specialbase = new SpecialBase();
                    specialbase.defaultList = defaultResponse.data.article_select;
                    specialbase.tagList = tagResponse.data.tag_list;
                    apimode.code = 1;
                    apimode.data = specialbase;
                } else {
                    // The tag response's error code wins when both fail; for example, tag code 0
                    // and default code 2 give apimode.code 0, and data is left unset.
                    if (tagResponse.code != 1) {
                        apimode.code = tagResponse.code;
                    }else if (defaultResponse.code != 1) {

                        apimode.code = defaultResponse.code;
                    }
                }
                return apimode;
            }
        }).subscribe(data -> Utility.analysisData(data,getBaseTags),
                throwable -> toastExceptionObs.onNext(Utility.parseException(throwable)));
    }
}
