/*
 * Wraps one BrowseImgFragment as an RxJava Action1 and forwards each received value, cast to
 * Throwable, to its _lambda$bindViewModel$30 method.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$32 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$32(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$32(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$32(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable fails here with ClassCastException before it reaches the
        // fragment.
        this.arg$1._lambda$bindViewModel$30((Throwable) obj);
    }
}
