/*
 * Adapts BrowseImgFragment to HhzLoadMorePageHelper.OnLoadMorePageListener. Each value passed to
 * onLoad is cast to String and given to the fragment's _lambda$onViewCreated$2.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;

final class BrowseImgFragment$$Lambda$5 implements HhzLoadMorePageHelper.OnLoadMorePageListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$5(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static HhzLoadMorePageHelper.OnLoadMorePageListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$5(browseImgFragment);
    }

    public static HhzLoadMorePageHelper.OnLoadMorePageListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$5(browseImgFragment);
    }

    @Override
    public void onLoad(Object obj) {
        // The listener receives an Object, so this String cast is where a value of another type
        // would fail with ClassCastException.
        this.arg$1._lambda$onViewCreated$2((String) obj);
    }
}
