/*
 * View model for picking or creating an idea book to collect photos into. Each list request passes
 * its response through Utility.analysisData into getUnSortIdeaBookListObs; the constructor's
 * subscription merges every group's list into one ArrayList and re-emits it on getIdeaBookListObs,
 * with list-request errors going to loadingExceptionObs. Collect and create requests send results
 * to collectSuccessObs and errors to toastExceptionObs. Views must subscribe to the public
 * subjects before calling the request methods, because a PublishSubject does not replay earlier
 * items to late subscribers.
 */
package com.lorroro.zxbb.ui.viewModel;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.IdeaBookListWithSortTag;
import com.lorroro.zxbb.ui.model.CreateAndCollectToIdeaBookModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.Utility;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@SuppressWarnings("unchecked")
public class CreateAndCollectToIdeaBookViewModel {
    private CreateAndCollectToIdeaBookModel createAndCollectToIdeaBookModel;
    /**
     * Zero selects the single-photo endpoints; any other value selects the multi-photo variants
     * and is passed to them as an argument.
     */
    private int type;

    public PublishSubject<Throwable> loadingExceptionObs;
    public PublishSubject<ArrayList<IdeaBookInfo>> getIdeaBookListObs;
    public PublishSubject<ApiModel<String>> collectSuccessObs;
    public PublishSubject<Throwable> toastExceptionObs;
    public PublishSubject<ApiModel<ArrayList<IdeaBookListWithSortTag>>> getUnSortIdeaBookListObs;

    public CreateAndCollectToIdeaBookViewModel(int type) {
        createAndCollectToIdeaBookModel = new CreateAndCollectToIdeaBookModel();
        this.type = type;
        getIdeaBookListObs = PublishSubject.create();
        loadingExceptionObs = PublishSubject.create();
        collectSuccessObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
        // The subscription is wired only after every subject exists, because its handlers emit
        // into getIdeaBookListObs and toastExceptionObs.
        getUnSortIdeaBookListObs = PublishSubject.create();


        // Flattens the sorted groups into a single list of idea books
        getUnSortIdeaBookListObs.subscribe(new CustomErrorAction<>(
                (it) -> Observable.from(it.data)
                        .map((s) -> s.list)
                        .scan(new ArrayList<IdeaBookInfo>(),
                                (listSum, list) -> {
                                    // A fresh seed list is built for each response, and the
                                    // accumulator mutates and returns that same list. With groups
                                    // holding 2 and 3 books, scan emits the seed, then the list
                                    // with 2 books, then with 5, and takeLast(1) keeps only the
                                    // final 5-book list. If data has no groups, the empty seed is
                                    // what reaches getIdeaBookListObs.
                                    listSum.addAll(list);
                                    return listSum;
                                }
                        ).takeLast(1)
                        .subscribe(
                                ideaBookInfos -> getIdeaBookListObs.onNext(ideaBookInfos),
                                err -> Logger.e(err.getMessage())
                        ),
                CustomErrorAction.recordError((err) -> toastExceptionObs.onNext(err))
        ));
    }

    /**
     * Results and errors are not moved to another thread, so subject emissions happen on the
     * request's background thread and subscribers must switch threads themselves before touching
     * views.
     */
    public void getIdeaBookList(String token, String photo_id) {
        Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> httpObs = createAndCollectToIdeaBookModel.getIdeaBookList(token, photo_id).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getUnSortIdeaBookListObs),
                        err -> loadingExceptionObs.onNext(Utility.parseException(err)));
    }

    /**
     * Sends the same request as getIdeaBookList and delivers through the same subjects.
     */
    public void getNewIdeaBook(String token, String photo_id) {
        Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> httpObs = createAndCollectToIdeaBookModel.getIdeaBookList(token, photo_id).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getUnSortIdeaBookListObs),
                        err -> loadingExceptionObs.onNext(Utility.parseException(err)));
    }

    /**
     * Asks for the book list without the given idea book, so the view can offer other books as
     * targets; the result takes the same merge path into getIdeaBookListObs.
     */
    public void getIdeaBookListExcludeById(String token, long ideabookId) {
        Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> httpObs = createAndCollectToIdeaBookModel.getIdeaBookListExcludeById(token, ideabookId).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, getUnSortIdeaBookListObs),
                        err -> loadingExceptionObs.onNext(Utility.parseException(err)));
    }
    public void collectPhotoToIdeaBook(String token, String photo_id, long ideabook_id, String act_from, String act_params) {
        Observable<ApiModel<String>> httpObs;
        // type was fixed at construction, so one instance always uses the same endpoint family.
        if (type == 0) {
            httpObs = createAndCollectToIdeaBookModel.collectPhotoToIdeaBook(token, photo_id, ideabook_id, act_from, act_params).subscribeOn(Schedulers.newThread());
        } else {
            httpObs = createAndCollectToIdeaBookModel.collectPhotosToIdeaBook(token, photo_id, type, ideabook_id, act_from, act_params).subscribeOn(Schedulers.newThread());
        }
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, collectSuccessObs),
                        err -> toastExceptionObs.onNext(Utility.parseException(err)));
    }

    /**
     * Creates a book from the name and description and collects the photo or photos into it in one
     * request, with type choosing the endpoint as in collectPhotoToIdeaBook.
     */
    public void createAndCollectPhotoToIdeaBook(String token, String photo_id, String description, String name, String act_from, String act_params) {
        Observable<ApiModel<String>> httpObs;
        if (type == 0) {
            httpObs = createAndCollectToIdeaBookModel.createIdeaBookAndCollectPhoto(token, photo_id, description, name, act_from, act_params).subscribeOn(Schedulers.newThread());
        } else {
            httpObs = createAndCollectToIdeaBookModel.createIdeaBookAndCollectPhotos(token, photo_id, type, description, name, act_from, act_params).subscribeOn(Schedulers.newThread());
        }
        httpObs.subscribeOn(Schedulers.newThread())
                .subscribe(data -> Utility.analysisData(data, collectSuccessObs),
                        err -> toastExceptionObs.onNext(Utility.parseException(err)));
    }
}
