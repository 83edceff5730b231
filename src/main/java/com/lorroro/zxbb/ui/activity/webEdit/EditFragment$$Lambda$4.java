/*
 * Dialog button listener that remembers the image id it was made for. It forwards each click to
 * the fragment's _lambda$deleteImage$5 with that id, the dialog and the button value.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.content.DialogInterface;

final class EditFragment$$Lambda$4 implements DialogInterface.OnClickListener {
    private final EditFragment fragment;
    private final String imageId;

    private EditFragment$$Lambda$4(EditFragment editFragment, String str) {
        this.fragment = editFragment;
        this.imageId = str;
    }

    private static DialogInterface.OnClickListener get$Lambda(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$4(editFragment, str);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$4(editFragment, str);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is the value Android passes for the pressed button or item, such as
        // DialogInterface.BUTTON_POSITIVE; the fragment method decides what each value means.
        this.fragment._lambda$deleteImage$5(this.imageId, dialogInterface, i);
    }
}
