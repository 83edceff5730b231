/*
 * Turns a view click into a call to the static AnswerFragment._lambda$showDialog$47 with one
 * captured Dialog and the clicked View. No fragment instance is held.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.app.Dialog;
import android.view.View;

final class AnswerFragment$$Lambda$45 implements View.OnClickListener {
    private final Dialog arg$1;

    private AnswerFragment$$Lambda$45(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new AnswerFragment$$Lambda$45(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new AnswerFragment$$Lambda$45(dialog);
    }

    @Override
    public void onClick(View view) {
        // The call is static, so it needs no fragment reference and uses only the captured dialog.
        AnswerFragment._lambda$showDialog$47(this.arg$1, view);
    }
}
