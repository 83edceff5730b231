/*
 * Delivers each Pair passed to this Action1 to AnswerFragment._lambda$bindViewModel$13, using the
 * fragment reference fixed at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.util.Pair;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$14 implements Action1 {
    /**
     * The field is final and set only in the private constructor, so the target fragment cannot
     * change for the listener's lifetime.
     */
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$14(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$14(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$14(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$13((Pair) obj);
    }
}
