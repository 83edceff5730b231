/*
 * Forwards each value that an RxJava Action1 receives, cast to Throwable, to
 * _lambda$bindViewModel$32 on the one BrowseImgFragment it holds.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$34 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$34(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$34(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$34(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException here, before the fragment sees it.
        this.arg$1._lambda$bindViewModel$32((Throwable) obj);
    }
}
