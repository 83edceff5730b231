/*
 * Loads topic banner entries for an API token and hands each response to Utility.analysisData with
 * getTopicBanner; failures are converted by Utility.parseException and sent to
 * loadingExceptionObs.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.TopicInfo;
import com.lorroro.zxbb.ui.model.TopicModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TopicViewModel {
    private TopicModel topicModel = new TopicModel();
    public PublishSubject<ApiModel<List<TopicInfo>>> getTopicBanner = PublishSubject.<ApiModel<List<TopicInfo>>>create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.<Throwable>create();

    public void getTopicBanner(String apiToken) {
        Observable<ApiModel<List<TopicInfo>>> httpObs = topicModel.getTopicBanner(apiToken).subscribeOn(Schedulers.newThread());
        // Work runs on a Schedulers.newThread thread, so both subjects may emit off the main
        // thread, and subscribers that update views must switch threads themselves.
        httpObs.subscribeOn(Schedulers.newThread()).subscribe(apiModel -> {
            Utility.analysisData(apiModel, getTopicBanner);
        }, e -> {
            loadingExceptionObs.onNext(Utility.parseException(e));
        });
    }

}
