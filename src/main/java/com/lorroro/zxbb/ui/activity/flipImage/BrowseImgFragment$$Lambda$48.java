/*
 * DialogInterface click listener bound to a BrowseImgFragment and one CommentInfo. Each click
 * calls the fragment's _lambda$null$37 with that comment, the dialog and the which argument.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.DialogInterface;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$48 implements DialogInterface.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final CommentInfo arg$2;

    private BrowseImgFragment$$Lambda$48(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = commentInfo;
    }

    private static DialogInterface.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$48(browseImgFragment, commentInfo);
    }

    /**
     * A new listener is made per call because the captured comment differs for each dialog.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$48(browseImgFragment, commentInfo);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The comment comes first, ahead of the two values supplied by the dialog callback.
        this.arg$1._lambda$null$37(this.arg$2, dialogInterface, which);
    }
}
