/*
 * Wraps one AnswerFragment as an RxJava Action1 that hands each emitted value, cast to
 * CharSequence, to the fragment's _lambda$onViewCreated$2.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$4 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$4(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$4(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$4(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // Anything that is not a CharSequence fails the cast with ClassCastException before the
        // fragment sees it.
        this.arg$1._lambda$onViewCreated$2((CharSequence) obj);
    }
}
