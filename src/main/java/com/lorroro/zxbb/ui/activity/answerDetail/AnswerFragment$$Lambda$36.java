/*
 * Wraps one AnswerFragment as an RxJava Action1 that forwards each received Throwable to the
 * fragment's _lambda$bindViewModel$35.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$36 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$36(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$36(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$36(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // Any non-Throwable value would fail this cast with ClassCastException instead of reaching
        // the fragment.
        this.arg$1._lambda$bindViewModel$35((Throwable) obj);
    }
}
