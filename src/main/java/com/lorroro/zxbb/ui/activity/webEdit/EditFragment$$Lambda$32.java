/*
 * Adapts an EditFragment to a View.OnClickListener that carries a BlankImage and a Dialog chosen
 * at creation. A click forwards those two plus the clicked View to the fragment's
 * _lambda$showDialog$33.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;

final class EditFragment$$Lambda$32 implements View.OnClickListener {
    private final EditFragment arg$1;
    /**
     * The BlankImage and Dialog are fixed per listener, so each view given its own listener
     * reports its own pair.
     */
    private final BlankImage arg$2;
    private final Dialog arg$3;

    private EditFragment$$Lambda$32(EditFragment editFragment, BlankImage blankImage, Dialog dialog) {
        this.arg$1 = editFragment;
        this.arg$2 = blankImage;
        this.arg$3 = dialog;
    }

    private static View.OnClickListener get$Lambda(EditFragment editFragment, BlankImage blankImage, Dialog dialog) {
        return new EditFragment$$Lambda$32(editFragment, blankImage, dialog);
    }

    public static View.OnClickListener lambdaFactory$(EditFragment editFragment, BlankImage blankImage, Dialog dialog) {
        return new EditFragment$$Lambda$32(editFragment, blankImage, dialog);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showDialog$33(this.arg$2, this.arg$3, view);
    }
}
