/*
 * Wraps one AnswerFragment as an RxJava Action1 that passes each received Throwable to the
 * fragment's _lambda$bindViewModel$33.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$34 implements Action1 {
    /**
     * Holding the fragment here keeps it strongly reachable for as long as this callback object is
     * referenced.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$34(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$34(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$34(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$33((Throwable) obj);
    }
}
