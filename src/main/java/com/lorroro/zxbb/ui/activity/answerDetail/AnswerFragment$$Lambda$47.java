/*
 * Wraps an AnswerFragment and one CommentInfo as a Runnable, and each run passes that comment to
 * the fragment's _lambda$null$44.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.CommentInfo;

final class AnswerFragment$$Lambda$47 implements Runnable {
    private final AnswerFragment arg$1;
    private final CommentInfo arg$2;

    private AnswerFragment$$Lambda$47(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        this.arg$1 = answerFragment;
        // The comment is fixed when the Runnable is created, so a later run still uses this object
        // even if the fragment has moved on to another one.
        this.arg$2 = bestReplyInfo;
    }

    private static Runnable get$Lambda(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$47(answerFragment, bestReplyInfo);
    }

    public static Runnable lambdaFactory$(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$47(answerFragment, bestReplyInfo);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$44(this.arg$2);
    }
}
