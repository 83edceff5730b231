/*
 * Wraps one AnswerFragment as an RxJava Action1 whose call hands each emitted value, cast to
 * android.util.Pair, to _lambda$bindViewModel$32 on that fragment.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.util.Pair;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$33 implements Action1 {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$33(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$33(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$33(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Pair fails the cast with ClassCastException before the fragment
        // method is reached.
        this.arg$1._lambda$bindViewModel$32((Pair) obj);
    }
}
