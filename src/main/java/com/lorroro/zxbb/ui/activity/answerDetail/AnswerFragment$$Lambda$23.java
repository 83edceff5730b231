/*
 * Sends each Throwable reaching this Action1 to AnswerFragment._lambda$bindViewModel$22 on the
 * captured fragment.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$23 implements Action1 {
    /**
     * The field is final and assigned once in the private constructor, so every call targets the
     * same fragment.
     */
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$23(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$23(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$23(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$22((Throwable) obj);
    }
}
