/*
 * Acts as an RxJava Action1 for one BrowseImgFragment and relays each received Throwable to its
 * _lambda$bindViewModel$34 method.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$36 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$36(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$36(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$36(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // The unchecked cast raises ClassCastException for any value that is not a Throwable.
        this.arg$1._lambda$bindViewModel$34((Throwable) obj);
    }
}
