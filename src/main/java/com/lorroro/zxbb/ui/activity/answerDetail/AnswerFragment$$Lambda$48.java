/*
 * Adapts an Android dialog button callback into a call on AnswerFragment that carries a captured
 * CommentInfo. onClick forwards the comment, the DialogInterface that was clicked and the int that
 * Android supplies for the chosen button or item to _lambda$null$40.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.content.DialogInterface;

import com.lorroro.zxbb.entity.CommentInfo;

final class AnswerFragment$$Lambda$48 implements DialogInterface.OnClickListener {
    private final AnswerFragment arg$1;
    private final CommentInfo arg$2;

    private AnswerFragment$$Lambda$48(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        this.arg$1 = answerFragment;
        this.arg$2 = bestReplyInfo;
    }

    private static DialogInterface.OnClickListener get$Lambda(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$48(answerFragment, bestReplyInfo);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(AnswerFragment answerFragment, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$48(answerFragment, bestReplyInfo);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int i is passed through unchanged, so the fragment method receives Android's button
        // or item index as it came.
        this.arg$1._lambda$null$40(this.arg$2, dialogInterface, i);
    }
}
