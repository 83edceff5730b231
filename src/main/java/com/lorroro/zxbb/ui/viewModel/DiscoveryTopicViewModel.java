/*
 * Runs topic discovery requests from DiscoveryTopicModel on a new thread and republishes their
 * results through public PublishSubject fields. A successful response goes, together with its
 * target subject, to Utility.analysisData, and a failure passes through Utility.parseException
 * onto one of two exception subjects. Recommended-tag failures are reported as a loading error,
 * while both question-list requests report on loadMoreExceptionObs. Views must subscribe before
 * calling a method, since a PublishSubject drops items emitted while it has no subscriber.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DiscoveryTopic;
import com.lorroro.zxbb.entity.RecommendDiscoveryTopic;
import com.lorroro.zxbb.ui.model.DiscoveryTopicModel;
import com.lorroro.zxbb.utils.Utility;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DiscoveryTopicViewModel {
    private DiscoveryTopicModel discoveryTopicModel;
    /**
     * Fed by getAssociateQuestions; it carries the same response type as
     * questionListingLoadMoreObs, so the subject, not the payload type, tells the two request
     * sources apart.
     */
    public PublishSubject<ApiModel<DiscoveryTopic>> getAssociateQuestionsObs;
    public PublishSubject<ApiModel<DiscoveryTopic>> questionListingLoadMoreObs;
    public PublishSubject<ApiModel<RecommendDiscoveryTopic>> recommendTagsObs;
    /**
     * Shared by getQuestionListing and getAssociateQuestions, so a failure here does not say which
     * of the two lists failed.
     */
    public PublishSubject<Throwable> loadMoreExceptionObs;
    public PublishSubject<Throwable> loadingExceptionObs;

    public DiscoveryTopicViewModel() {
        this.discoveryTopicModel = new DiscoveryTopicModel();
        this.getAssociateQuestionsObs = PublishSubject.create();
        this.questionListingLoadMoreObs = PublishSubject.create();
        this.recommendTagsObs = PublishSubject.create();
        this.loadingExceptionObs = PublishSubject.create();
        this.loadMoreExceptionObs = PublishSubject.create();
    }

    public void getRecommendTags(String token) {
        Observable<ApiModel<RecommendDiscoveryTopic>> httpObs = this.discoveryTopicModel.getRecommendTags(token);
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(new Action1<ApiModel<RecommendDiscoveryTopic>>() {
            public void call(ApiModel<RecommendDiscoveryTopic> recommendDiscoveryTopicApiModel) {
                Utility.analysisData(recommendDiscoveryTopicApiModel, DiscoveryTopicViewModel.this.recommendTagsObs);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                DiscoveryTopicViewModel.this.loadingExceptionObs.onNext(Utility.parseException(throwable));
            }
        });
    }

    public void getQuestionListing(String token, String keyWord, int page) {
        // The page number is sent as its decimal string, so page 3 becomes "3"; no range check
        // happens here, so 0 or negative values pass through unchanged.
        Observable<ApiModel<DiscoveryTopic>> httpObs = this.discoveryTopicModel.getQuestionListing(token, keyWord, String.valueOf(page));
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(new Action1<ApiModel<DiscoveryTopic>>() {
            public void call(ApiModel<DiscoveryTopic> discoveryTopicApiModel) {
                Utility.analysisData(discoveryTopicApiModel, DiscoveryTopicViewModel.this.questionListingLoadMoreObs);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                DiscoveryTopicViewModel.this.loadMoreExceptionObs.onNext(Utility.parseException(throwable));
            }
        });
    }

    public void getAssociateQuestions(String from, String keyWord, int page) {
        // Unlike the other two methods, the first argument is passed as from rather than a token,
        // and the fourth argument is always the fixed string "2".
        Observable<ApiModel<DiscoveryTopic>> httpObs = this.discoveryTopicModel.getAssociateQuestions(from, keyWord, String.valueOf(page), "2");
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(new Action1<ApiModel<DiscoveryTopic>>() {
            public void call(ApiModel<DiscoveryTopic> discoveryTopicApiModel) {
                Utility.analysisData(discoveryTopicApiModel, DiscoveryTopicViewModel.this.getAssociateQuestionsObs);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                DiscoveryTopicViewModel.this.loadMoreExceptionObs.onNext(Utility.parseException(throwable));
            }
        });
    }
}
