/*
 * Wraps one AnswerFragment as a View.OnClickListener whose onClick passes the clicked View to the
 * fragment's _lambda$null$3.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.view.View;

final class AnswerFragment$$Lambda$50 implements View.OnClickListener {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$50(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$50(answerFragment);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$50(answerFragment);
    }

    @Override
    public void onClick(View view) {
        // The view that was clicked is passed through unchanged, so one listener can serve several
        // views and the fragment can tell them apart.
        this.arg$1._lambda$null$3(view);
    }
}
