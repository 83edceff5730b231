/*
 * Wraps a BrowseImgFragment as an RxJava Action1 so that an error emitted by an Observable is
 * forwarded to that fragment's _lambda$bindViewModel$6 method; lambdaFactory$ and get$Lambda each
 * return a new wrapper.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final /* synthetic */ class BrowseImgFragment$$Lambda$8 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$8(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$8(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$8(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if any value other than a Throwable is delivered.
        this.arg$1._lambda$bindViewModel$6((Throwable) obj);
    }
}
