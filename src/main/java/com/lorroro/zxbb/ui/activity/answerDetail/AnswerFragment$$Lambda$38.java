/*
 * Wraps one AnswerFragment as an RxJava Action1 that forwards each received Throwable to the
 * fragment's _lambda$bindViewModel$37.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$38 implements Action1 {
    /**
     * The bound fragment stays strongly reachable for as long as this callback object is
     * referenced.
     */
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$38(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$38(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$38(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$37((Throwable) obj);
    }
}
