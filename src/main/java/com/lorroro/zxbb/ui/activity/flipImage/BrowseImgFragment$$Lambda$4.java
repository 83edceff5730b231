/*
 * RxJava Action1 that passes each emitted CommentInfo to _lambda$onViewCreated$1 on the
 * BrowseImgFragment given to its factory.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.entity.CommentInfo;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$4 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$4(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$4(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$4(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // A value of any other type makes this cast throw ClassCastException.
        this.arg$1._lambda$onViewCreated$1((CommentInfo) obj);
    }
}
