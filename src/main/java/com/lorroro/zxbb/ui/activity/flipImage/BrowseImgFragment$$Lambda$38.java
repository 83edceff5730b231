/*
 * Turns a click into a call to the static BrowseImgFragment._lambda$showPhotoLink$36, passing the
 * Dialog captured at creation and the clicked View.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

final class BrowseImgFragment$$Lambda$38 implements View.OnClickListener {
    /**
     * Only the Dialog is held, and the target method is static, so no fragment reference is
     * needed.
     */
    private final Dialog arg$1;

    private BrowseImgFragment$$Lambda$38(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$38(dialog);
    }

    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new BrowseImgFragment$$Lambda$38(dialog);
    }

    @Override
    public void onClick(View view) {
        BrowseImgFragment._lambda$showPhotoLink$36(this.arg$1, view);
    }
}
