/*
 * Provides one shared, stateless DialogInterface.OnClickListener that forwards every click to the
 * static AnswerFragment._lambda$null$41.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.content.DialogInterface;

final class AnswerFragment$$Lambda$49 implements DialogInterface.OnClickListener {
    /**
     * Because nothing is captured, a single instance is made once when the class loads and is
     * reused by every caller.
     */
    private static final AnswerFragment$$Lambda$49 instance = new AnswerFragment$$Lambda$49();

    private AnswerFragment$$Lambda$49() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AnswerFragment._lambda$null$41(dialogInterface, i);
    }
}
