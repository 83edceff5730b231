/*
 * Forwards each click to AnswerFragment._lambda$new$49 along with the clicked View, acting as a
 * View.OnClickListener bound to one fragment.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.view.View;

final class AnswerFragment$$Lambda$1 implements View.OnClickListener {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$1(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$1(answerFragment);
    }

    /**
     * Builds a new listener on every call, so calls with the same fragment give distinct objects.
     */
    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$1(answerFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$new$49(view);
    }
}
