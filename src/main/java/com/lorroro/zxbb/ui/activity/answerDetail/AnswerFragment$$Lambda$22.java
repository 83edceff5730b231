/*
 * Hands Pair values given to this Action1 to AnswerFragment._lambda$bindViewModel$21 of the
 * fragment fixed at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.util.Pair;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$22 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$22(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$22(answerFragment);
    }

    /**
     * Creates a distinct object on every call, so callers never share an instance.
     */
    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$22(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$21((Pair) obj);
    }
}
