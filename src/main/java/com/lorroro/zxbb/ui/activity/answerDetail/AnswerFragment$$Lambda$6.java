/*
 * Wraps one AnswerFragment as an RxJava Action1 that hands each emitted value, cast to ApiModel,
 * to the fragment's _lambda$bindViewModel$5.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$6 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$6(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$6(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$6(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // A value of any other type fails this cast with ClassCastException, so the source feeding
        // this callback must emit ApiModel objects.
        this.arg$1._lambda$bindViewModel$5((ApiModel) obj);
    }
}
