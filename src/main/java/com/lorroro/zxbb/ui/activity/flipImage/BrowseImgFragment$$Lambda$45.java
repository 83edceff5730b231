/*
 * DialogInterface click listener with no captured state. It forwards the dialog and the which
 * argument to the static BrowseImgFragment._lambda$null$47.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.DialogInterface;

final class BrowseImgFragment$$Lambda$45 implements DialogInterface.OnClickListener {
    /**
     * Since nothing is captured, one shared instance serves every caller.
     */
    private static final BrowseImgFragment$$Lambda$45 instance = new BrowseImgFragment$$Lambda$45();

    private BrowseImgFragment$$Lambda$45() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        BrowseImgFragment._lambda$null$47(dialogInterface, which);
    }
}
