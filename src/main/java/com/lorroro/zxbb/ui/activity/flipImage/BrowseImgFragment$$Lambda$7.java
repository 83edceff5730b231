/*
 * RxJava Action1 that holds one BrowseImgFragment and passes each received value, cast to
 * Throwable, to its _lambda$bindViewModel$5.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$7 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$7(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$7(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$7(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException here.
        this.arg$1._lambda$bindViewModel$5((Throwable) obj);
    }
}
