/*
 * Runnable that, when run, calls _lambda$null$41 on a captured BrowseImgFragment with the
 * CommentInfo captured alongside it. This lets that call be handed to anything that accepts a
 * Runnable.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$47 implements Runnable {
    private final BrowseImgFragment arg$1;
    private final CommentInfo arg$2;

    private BrowseImgFragment$$Lambda$47(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = commentInfo;
    }

    private static Runnable get$Lambda(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$47(browseImgFragment, commentInfo);
    }

    /**
     * Both values are fixed at creation, so the comment used is the one given here, not one read
     * when run() fires.
     */
    public static Runnable lambdaFactory$(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$47(browseImgFragment, commentInfo);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$41(this.arg$2);
    }
}
