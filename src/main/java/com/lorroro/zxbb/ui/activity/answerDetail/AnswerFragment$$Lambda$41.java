/*
 * Adapts a view click into a call on AnswerFragment that also carries the Dialog and CommentInfo
 * fixed when the listener was made. lambdaFactory$ binds all three values, and onClick passes them
 * along with the clicked View to _lambda$showDialog$42.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class AnswerFragment$$Lambda$41 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    /**
     * The dialog and comment are fixed at creation, so every click passes that same pair, even if
     * the fragment's own state changes later.
     */
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private AnswerFragment$$Lambda$41(AnswerFragment answerFragment, Dialog dialog, CommentInfo bestReplyInfo) {
        this.arg$1 = answerFragment;
        this.arg$2 = dialog;
        this.arg$3 = bestReplyInfo;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, Dialog dialog, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$41(answerFragment, dialog, bestReplyInfo);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, Dialog dialog, CommentInfo bestReplyInfo) {
        return new AnswerFragment$$Lambda$41(answerFragment, dialog, bestReplyInfo);
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes last, after the dialog and the comment, matching the parameter
        // order of the target method.
        this.arg$1._lambda$showDialog$42(this.arg$2, this.arg$3, view);
    }
}
