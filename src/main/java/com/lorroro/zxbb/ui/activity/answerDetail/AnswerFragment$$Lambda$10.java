/*
 * Passes each ApiModel value this Action1 receives on to AnswerFragment._lambda$bindViewModel$9,
 * keeping one fragment reference fixed at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$10 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$10(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$10(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$10(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 hands over an Object, so the cast throws ClassCastException if anything
        // other than an ApiModel or null arrives.
        this.fragment._lambda$bindViewModel$9((ApiModel) obj);
    }
}
