/*
 * Wraps one BrowseImgFragment as an RxJava Action1 that hands each emitted android.util.Pair to
 * the fragment's _lambda$bindViewModel$31 method.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.util.Pair;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$33 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$33(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$33(browseImgFragment);
    }

    /**
     * Each call builds a new wrapper, and every one of them forwards to the fragment passed here.
     */
    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$33(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$31((Pair) obj);
    }
}
