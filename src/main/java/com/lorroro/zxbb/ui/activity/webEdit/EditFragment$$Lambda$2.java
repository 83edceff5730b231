/*
 * Adapts an EditFragment to Runnable; run takes no input and just invokes the fragment's
 * _lambda$onSelectionChanged$3.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$2 implements Runnable {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$2(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Runnable get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$2(editFragment);
    }

    /**
     * Returns a fresh Runnable each time, so two calls never give the same object.
     */
    public static Runnable lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$2(editFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onSelectionChanged$3();
    }
}
