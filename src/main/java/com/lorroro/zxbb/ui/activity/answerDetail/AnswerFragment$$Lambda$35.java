/*
 * Wraps one AnswerFragment as an RxJava Action1 that passes each received Throwable to
 * _lambda$bindViewModel$35's sibling method _lambda$bindViewModel$34 on that fragment.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$35 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$35(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$35(answerFragment);
    }

    /**
     * Each call builds a new instance, so two calls with the same fragment give two distinct,
     * non-identical callbacks.
     */
    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$35(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$34((Throwable) obj);
    }
}
