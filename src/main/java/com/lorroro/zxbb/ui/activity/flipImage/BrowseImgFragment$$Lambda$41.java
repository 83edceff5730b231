/*
 * Keeps a BrowseImgFragment, a Dialog and a CommentInfo, and on each click forwards the dialog,
 * the comment and the clicked View to the fragment's _lambda$showDialog$42.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$41 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$41(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$41(browseImgFragment, dialog, commentInfo);
    }

    /**
     * Each call returns a distinct listener. Reusing one across dialogs would keep pointing at the
     * first dialog and comment it was given.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$41(browseImgFragment, dialog, commentInfo);
    }

    @Override
    public void onClick(View view) {
        // The arguments go in the order dialog, comment, view.
        this.arg$1._lambda$showDialog$42(this.arg$2, this.arg$3, view);
    }
}
