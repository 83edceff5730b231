/*
 * Stateless DialogInterface click listener that hands the dialog and the which argument to the
 * static BrowseImgFragment._lambda$null$38.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.DialogInterface;

final class BrowseImgFragment$$Lambda$49 implements DialogInterface.OnClickListener {
    /**
     * Nothing is captured, so every caller shares this single instance.
     */
    private static final BrowseImgFragment$$Lambda$49 instance = new BrowseImgFragment$$Lambda$49();

    private BrowseImgFragment$$Lambda$49() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        BrowseImgFragment._lambda$null$38(dialogInterface, which);
    }
}
