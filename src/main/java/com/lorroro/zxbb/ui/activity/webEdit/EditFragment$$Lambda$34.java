/*
 * Click listener that keeps one Dialog and, on every click, passes that same dialog and the
 * clicked view to EditFragment's static _lambda$showDialog$36, which decides what the click does.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.app.Dialog;
import android.view.View;

final class EditFragment$$Lambda$34 implements View.OnClickListener {
    private final Dialog dialog;

    private EditFragment$$Lambda$34(Dialog dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new EditFragment$$Lambda$34(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new EditFragment$$Lambda$34(dialog);
    }

    @Override
    public void onClick(View view) {
        EditFragment._lambda$showDialog$36(this.dialog, view);
    }
}
