/*
 * Adapts an EditFragment to a DialogInterface.OnClickListener that forwards the click's dialog and
 * int to the fragment's _lambda$initSysBlank$29.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.content.DialogInterface;

final class EditFragment$$Lambda$28 implements DialogInterface.OnClickListener {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$28(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static DialogInterface.OnClickListener get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$28(editFragment);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$28(editFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Passes both values unchanged: the handler gets the dialog and the value the dialog
        // reports for the clicked button.
        this.arg$1._lambda$initSysBlank$29(dialogInterface, i);
    }
}
