/*
 * Runnable that fixes an EditFragment and a BlankImage when it is made and, when run, calls that
 * fragment's _lambda$null$34 with that image. This lets the image call wait until whoever holds
 * the Runnable runs it.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;

final class EditFragment$$Lambda$35 implements Runnable {
    private final EditFragment fragment;
    private final BlankImage image;

    private EditFragment$$Lambda$35(EditFragment editFragment, BlankImage blankImage) {
        this.fragment = editFragment;
        this.image = blankImage;
    }

    private static Runnable get$Lambda(EditFragment editFragment, BlankImage blankImage) {
        return new EditFragment$$Lambda$35(editFragment, blankImage);
    }

    public static Runnable lambdaFactory$(EditFragment editFragment, BlankImage blankImage) {
        return new EditFragment$$Lambda$35(editFragment, blankImage);
    }

    @Override
    public void run() {
        // Fragment and image never change after construction, so each run repeats the call with
        // the same image.
        this.fragment._lambda$null$34(this.image);
    }
}
