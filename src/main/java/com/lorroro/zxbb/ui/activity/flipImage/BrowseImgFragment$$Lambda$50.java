/*
 * Click listener that holds one BrowseImgFragment and passes the clicked View straight to its
 * _lambda$null$4.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.view.View;

final class BrowseImgFragment$$Lambda$50 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$50(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$50(browseImgFragment);
    }

    /**
     * Returns a new instance per call, and every instance is bound to the fragment given here.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$50(browseImgFragment);
    }

    @Override
    public void onClick(View view) {
        // The View is forwarded unchanged, so the fragment method decides what the click does.
        this.arg$1._lambda$null$4(view);
    }
}
