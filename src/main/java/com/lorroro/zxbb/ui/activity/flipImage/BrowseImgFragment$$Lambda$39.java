/*
 * Click listener that fixes a BrowseImgFragment, a Dialog and a CommentInfo when it is created. On
 * each click it calls the fragment's _lambda$showDialog$39 with that dialog, that comment and the
 * clicked View.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.CommentInfo;

final class BrowseImgFragment$$Lambda$39 implements View.OnClickListener {
    private final BrowseImgFragment arg$1;
    private final Dialog arg$2;
    private final CommentInfo arg$3;

    private BrowseImgFragment$$Lambda$39(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        this.arg$1 = browseImgFragment;
        this.arg$2 = dialog;
        this.arg$3 = commentInfo;
    }

    private static View.OnClickListener get$Lambda(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$39(browseImgFragment, dialog, commentInfo);
    }

    /**
     * The three values stay fixed for each instance, so every dialog and comment pairing needs its
     * own listener from here.
     */
    public static View.OnClickListener lambdaFactory$(BrowseImgFragment browseImgFragment, Dialog dialog, CommentInfo commentInfo) {
        return new BrowseImgFragment$$Lambda$39(browseImgFragment, dialog, commentInfo);
    }

    @Override
    public void onClick(View view) {
        // The argument order is dialog, then comment, then view, matching the constructor's field
        // order.
        this.arg$1._lambda$showDialog$39(this.arg$2, this.arg$3, view);
    }
}
