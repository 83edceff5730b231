/*
 * Wraps one AnswerFragment as an RxJava Action1 that forwards each received Throwable to the
 * fragment's _lambda$bindViewModel$36.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$37 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$37(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$37(answerFragment);
    }

    /**
     * A fresh callback is created on every call, and each one is bound to the fragment passed in
     * here.
     */
    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$37(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$36((Throwable) obj);
    }
}
