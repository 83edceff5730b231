/*
 * Listener for HHZKeyBoardUtil that relays each onKeyBoard callback's shown flag and height
 * unchanged to _lambda$onViewCreated$3 on the captured BrowseImgFragment.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.utils.HHZKeyBoardUtil;

final class BrowseImgFragment$$Lambda$6 implements HHZKeyBoardUtil.HHZOnLayoutChangeListener {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$6(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static HHZKeyBoardUtil.HHZOnLayoutChangeListener get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$6(browseImgFragment);
    }

    /**
     * Each call creates a separate listener, all of them bound to the fragment passed in.
     */
    public static HHZKeyBoardUtil.HHZOnLayoutChangeListener lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$6(browseImgFragment);
    }

    @Override
    public void onKeyBoard(boolean shown, int height) {
        // Both values pass through untouched, so their meaning and range are set by the caller and
        // the fragment method.
        this.arg$1._lambda$onViewCreated$3(shown, height);
    }
}
