/*
 * Adapts a view click into a call on AnswerFragment with a captured CommentInfo and Dialog plus
 * the clicked View, going to _lambda$showDialog$48. Unlike the sibling dialog listeners, the
 * comment comes before the dialog here, both in the constructor and in the forwarded call.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class AnswerFragment$$Lambda$46 implements View.OnClickListener {
    private final AnswerFragment arg$1;
    private final CommentInfo arg$2;
    /**
     * The dialog is stored third here, so swapping the factory arguments would not compile, since
     * CommentInfo and Dialog are unrelated types.
     */
    private final Dialog arg$3;

    private AnswerFragment$$Lambda$46(AnswerFragment answerFragment, CommentInfo bestReplyInfo, Dialog dialog) {
        this.arg$1 = answerFragment;
        this.arg$2 = bestReplyInfo;
        this.arg$3 = dialog;
    }

    private static View.OnClickListener get$Lambda(AnswerFragment answerFragment, CommentInfo bestReplyInfo, Dialog dialog) {
        return new AnswerFragment$$Lambda$46(answerFragment, bestReplyInfo, dialog);
    }

    public static View.OnClickListener lambdaFactory$(AnswerFragment answerFragment, CommentInfo bestReplyInfo, Dialog dialog) {
        return new AnswerFragment$$Lambda$46(answerFragment, bestReplyInfo, dialog);
    }

    @Override
    public void onClick(View view) {
        // Arguments go out as comment, dialog, view, matching the order of arg$2 and arg$3 as
        // stored.
        this.arg$1._lambda$showDialog$48(this.arg$2, this.arg$3, view);
    }
}
