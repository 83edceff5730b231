/*
 * On a click, calls the static BrowseImgFragment._lambda$showDialog$44 with the captured Dialog
 * and the clicked View.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

final class BrowseImgFragment$$Lambda$43 implements View.OnClickListener {
    /**
     * The Dialog is the only captured value; no fragment instance is kept because the target is
     * static.
     */
    private final Dialog arg$1;

    private BrowseImgFragment$$Lambda$43(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$43(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$43(dialog);
    }

    @Override
    public void onClick(View view) {
        BrowseImgFragment._lambda$showDialog$44(this.arg$1, view);
    }
}
