/*
 * Loads and saves the question-and-answer list of an article through ArticleQAModel, subscribing
 * to each call on a new thread. Loaded lists reach getQaListObs and save results reach editQAObs,
 * both through Utility.analysisData. Load failures go to loadingErrorObs and save failures go to
 * toastErrorObs, so the screen can present them differently.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.text.TextUtils;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ArticleQA;
import com.lorroro.zxbb.ui.model.ArticleQAModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ArticleQAViewModel {

    private ArticleQAModel articleQAModel = new ArticleQAModel();

    public PublishSubject<ApiModel<ArrayList<ArticleQA>>> getQaListObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editQAObs = PublishSubject.create();

    public PublishSubject<Throwable> loadingErrorObs = PublishSubject.create();
    public PublishSubject<Throwable> toastErrorObs = PublishSubject.create();

    public void getArticleQA(boolean isInit, String user_type, String article_Id, int designer) {
        Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQA;
        // Uses the user-type and designer query when initialising or when no article id is known.
        // For example, isInit false with article_Id null or "" still takes this branch, and only a
        // non-empty id on a later call queries by article.
        if (isInit || (TextUtils.isEmpty(article_Id))) {
            getArticleQA = articleQAModel.getArticleQA(user_type, designer).subscribeOn(Schedulers.newThread());
        } else {
            getArticleQA = articleQAModel.getArticleQAByArticleId(article_Id, user_type).subscribeOn(Schedulers.newThread());
        }
        getArticleQA.subscribe(data -> Utility.analysisData(data, getQaListObs),
                              e -> loadingErrorObs.onNext(Utility.parseException(e)));
    }

    public void editArticleQA(String article_Id, ArrayList<ArticleQA> qaList) {
        Observable<ApiModel<String>> editArticleQA = articleQAModel.editArticleQA(article_Id, qaList).subscribeOn(Schedulers.newThread());
        editArticleQA.subscribe(data -> Utility.analysisData(data, editQAObs),
                e -> toastErrorObs.onNext(Utility.parseException(e)));
    }
}
