/*
 * Forwards Throwables reaching this Action1 into AnswerFragment._lambda$bindViewModel$29 on its
 * stored fragment.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$30 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$30(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$30(answerFragment);
    }

    /**
     * Returns a new instance on each call, each one bound to the given fragment.
     */
    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$30(answerFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$29((Throwable) obj);
    }
}
