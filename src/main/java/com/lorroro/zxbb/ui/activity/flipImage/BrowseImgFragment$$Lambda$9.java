/*
 * Wraps a BrowseImgFragment as an RxJava Action1 so that each ApiModel emitted by an Observable is
 * handed to that fragment's _lambda$bindViewModel$7 method; lambdaFactory$ and get$Lambda each
 * return a new wrapper around the fragment they are given.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final /* synthetic */ class BrowseImgFragment$$Lambda$9 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$9(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$9(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$9(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything but an ApiModel.
        this.arg$1._lambda$bindViewModel$7((ApiModel) obj);
    }
}
