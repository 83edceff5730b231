/*
 * Holds one BrowseImgFragment and, as an RxJava Action1, passes each incoming value as a Throwable
 * to its _lambda$bindViewModel$33.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$35 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$35(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$35(browseImgFragment);
    }

    /**
     * Returns a fresh instance on every call, so separate subscriptions get separate listener
     * objects bound to the same fragment.
     */
    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$35(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$33((Throwable) obj);
    }
}
