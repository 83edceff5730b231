/*
 * Click listener holding a BrowseImgFragment, a CommentInfo and a Dialog. On each click it calls
 * the fragment's _lambda$showDialog$45 with that comment, that dialog and the clicked View.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$44 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final CommentInfo arg$2;
    private final Dialog arg$3;

    private BrowseImgFragment$$Lambda$44(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = commentInfo;
        this.arg$3 = dialog;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        return new BrowseImgFragment$$Lambda$44(browseImgFragment, commentInfo, dialog);
    }

    /**
     * Takes the comment before the dialog, which is the reverse of the listeners that call
     * _lambda$showDialog$39, $40, $42 and $43.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, CommentInfo commentInfo, Dialog dialog) {
        return new BrowseImgFragment$$Lambda$44(browseImgFragment, commentInfo, dialog);
    }

    @Override
    public void onClick(View view) {
        // Keeps the comment-first order all the way to the target, so swapping these arguments
        // would break the call's types.
        this.arg$1._lambda$showDialog$45(this.arg$2, this.arg$3, view);
    }
}
