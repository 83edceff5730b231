/*
 * Click listener that captures a BrowseImgFragment together with one Dialog and one CommentInfo.
 * On each click it invokes the fragment's _lambda$showDialog$43 with them and the clicked View.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$42 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$42(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$42(browseImgFragment, dialog, commentInfo);
    }

    /**
     * Produces a new instance per call, tied to the exact dialog and comment passed in.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$42(browseImgFragment, dialog, commentInfo);
    }

    @Override
    public void onClick(View view) {
        // The order is dialog, then comment, then the View that was clicked.
        this.arg$1._lambda$showDialog$43(this.arg$2, this.arg$3, view);
    }
}
