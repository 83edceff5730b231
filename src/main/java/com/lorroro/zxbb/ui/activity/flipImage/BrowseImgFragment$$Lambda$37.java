/*
 * Passes each ApiModel that an RxJava Action1 receives to _lambda$bindViewModel$35 on the
 * BrowseImgFragment kept in its single final field.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class BrowseImgFragment$$Lambda$37 implements Action1 {
    private final BrowseImgFragment arg$1;

    private BrowseImgFragment$$Lambda$37(BrowseImgFragment browseImgFragment) {
        this.arg$1 = browseImgFragment;
    }

    private static Action1 get$Lambda(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$37(browseImgFragment);
    }

    public static Action1 lambdaFactory$(BrowseImgFragment browseImgFragment) {
        return new BrowseImgFragment$$Lambda$37(browseImgFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked, so a value of another type throws ClassCastException instead of
        // reaching the fragment.
        this.arg$1._lambda$bindViewModel$35((ApiModel) obj);
    }
}
