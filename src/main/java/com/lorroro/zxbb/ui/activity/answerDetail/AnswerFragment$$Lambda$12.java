/*
 * Hands each android.util.Pair received by this Action1 to AnswerFragment._lambda$bindViewModel$11
 * on the fragment captured at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.util.Pair;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$12 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$12(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$12(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$12(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // The Pair is raw, so its element types are not checked here; the cast enforces only the
        // outer Pair type.
        this.fragment._lambda$bindViewModel$11((Pair) obj);
    }
}
