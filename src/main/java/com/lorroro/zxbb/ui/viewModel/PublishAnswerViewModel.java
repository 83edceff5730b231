/*
 * Uploads a batch of images in parallel and, once every upload has finished, publishes all results
 * together, each paired with its image's index. A separate call then posts an answer: it edits an
 * existing draft when an AnswerInfo is given, otherwise it creates a new answer. Upload and answer
 * errors both go through Utility.parseException into uploadExceptionObs, while successes go to
 * distinct subjects. Observers must subscribe before calling, since PublishSubject does not
 * replay.
 */
package com.lorroro.zxbb.ui.viewModel;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.AnswerInfo;
import com.lorroro.zxbb.ui.bean.PublishAnswerResultInfo;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.model.PublishAnswerModel;
import com.lorroro.zxbb.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PublishAnswerViewModel {

    private PublishAnswerModel publishAnswerModel = new PublishAnswerModel();
    public PublishSubject<ApiModel<String>> editAnswerObs = PublishSubject.create();
    public PublishSubject<ArrayList<Pair<ApiModel<UploadImgResultInfo>,Integer>>> uploadImgObs = PublishSubject.create();
    public PublishSubject<ApiModel<PublishAnswerResultInfo>> addOrEditAnswerObs = PublishSubject.create();
    /**
     * Shared by upLoadImg and both branches of addOrEditAnswer.
     */
    public PublishSubject<Throwable> uploadExceptionObs = PublishSubject.create();

    //上传图片 反馈上传结果之后再进行之后的操作
    public void upLoadImg (ArrayList<UploadImgResultInfo> uploadImgResultInfos){

        // Each upload is zipped with its index so the caller can map results back to images.
        // onErrorReturn turns a failed upload into a pair with a null ApiModel instead of failing
        // the batch; with three images and the second failing, the list is
        // [(r0,0),(null,1),(r2,2)].
        List<Observable<Pair<ApiModel<UploadImgResultInfo>, Integer>>> requestList =
                Stream.of(uploadImgResultInfos)
                        .map(uploadImgResultInfo -> Observable.zip(publishAnswerModel.upLoadImg(uploadImgResultInfo.imgPath)
                                        .onErrorReturn(throwable -> null), Observable.just(uploadImgResultInfo.index),
                                (o, o1) -> new Pair<>(o , o1))).collect(Collectors.toList());

        // zip passes one argument per source, in requestList order, so the cast back to Pair
        // always matches and the output keeps the input order.
        FuncN <ArrayList<Pair<ApiModel<UploadImgResultInfo> , Integer>>> fun = new FuncN<ArrayList<Pair<ApiModel<UploadImgResultInfo> , Integer> >>() {
            @Override
            public ArrayList<Pair<ApiModel<UploadImgResultInfo> , Integer>> call(Object... args) {
                ArrayList<Pair<ApiModel<UploadImgResultInfo> , Integer>> upLoadImgResults = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    upLoadImgResults.add((Pair<ApiModel<UploadImgResultInfo>, Integer>) args[i]);
                }
                return upLoadImgResults;
            }
        };
        // Emits a single list only after every upload has produced its value.
        Observable.zip(requestList , fun).subscribeOn(Schedulers.newThread()).subscribe(new Action1<ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>>>() {
            @Override
            public void call(ArrayList<Pair<ApiModel<UploadImgResultInfo>, Integer>> data) {
                uploadImgObs.onNext(data);
            }
        }, e -> uploadExceptionObs.onNext(Utility.parseException(e)));
    }

    //如果没有编辑 就是提交新的回答 如果是之前的草稿就是修改数据
    public void addOrEditAnswer (AnswerInfo answerInfo ,String questionId , String content , String img_pics){
        // On this path questionId is ignored; the draft's own AnswerInfo identifies what to edit,
        // and the result goes to editAnswerObs.
        if (answerInfo != null){//草稿的编辑
            Observable<ApiModel<String>> addAnswer = publishAnswerModel.editAnswer(answerInfo ,content ,img_pics).subscribeOn(Schedulers.newThread());
            addAnswer.subscribe(data -> Utility.analysisData(data ,editAnswerObs),
                    e -> uploadExceptionObs.onNext(Utility.parseException(e)));
        } else {
            // Only this new-answer branch feeds addOrEditAnswerObs.
            Observable<ApiModel<PublishAnswerResultInfo>> addAnswer = publishAnswerModel.addAnswer(questionId ,content ,img_pics).subscribeOn(Schedulers.newThread());
            addAnswer.subscribe(data -> Utility.analysisData(data ,addOrEditAnswerObs),
                    e -> uploadExceptionObs.onNext(Utility.parseException(e)));
        }
    }
}
