/*
 * DialogInterface click listener that holds one BrowseImgFragment and passes the dialog and the
 * which argument of each click to that fragment's _lambda$null$48.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.DialogInterface;

final class BrowseImgFragment$$Lambda$46 implements DialogInterface.OnClickListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$46(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static DialogInterface.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$46(browseImgFragment);
    }

    /**
     * Unlike the listener that calls _lambda$null$47, this creates a new instance per call,
     * because each instance must keep its own fragment reference.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$46(browseImgFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$null$48(dialogInterface, which);
    }
}
