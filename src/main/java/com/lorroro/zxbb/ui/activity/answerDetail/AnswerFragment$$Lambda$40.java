/*
 * Wraps one AnswerFragment as a Runnable whose run calls the fragment's no-argument
 * _lambda$initData$39.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

final class AnswerFragment$$Lambda$40 implements Runnable {
    private final AnswerFragment arg$1;

    private AnswerFragment$$Lambda$40(AnswerFragment answerFragment) {
        this.arg$1 = answerFragment;
    }

    private static Runnable get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$40(answerFragment);
    }

    public static Runnable lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$40(answerFragment);
    }

    @Override
    public void run() {
        // No state beyond the fragment is captured, so each run calls the method again with
        // nothing carried over between runs.
        this.arg$1._lambda$initData$39();
    }
}
