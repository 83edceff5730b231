/*
 * Click listener bound at creation to a BrowseImgFragment, a Dialog and a CommentInfo. Every click
 * hands those two values plus the clicked View to the fragment's _lambda$showDialog$40.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$40 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$40(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$40(browseImgFragment, dialog, commentInfo);
    }

    /**
     * Builds a new listener for each call, because the dialog and comment it captures differ from
     * one use to the next.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$40(browseImgFragment, dialog, commentInfo);
    }

    @Override
    public void onClick(View view) {
        // Passes the dialog before the comment, in the same order the fields were filled.
        this.arg$1._lambda$showDialog$40(this.arg$2, this.arg$3, view);
    }
}
