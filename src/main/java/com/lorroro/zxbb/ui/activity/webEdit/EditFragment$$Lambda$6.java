/*
 * Runnable bound to one EditFragment that calls the fragment's _lambda$onCreateView$8 each time it
 * runs. It holds a strong reference to the fragment until the Runnable is released.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$6 implements Runnable {
    private final EditFragment fragment;

    private EditFragment$$Lambda$6(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    private static Runnable get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$6(editFragment);
    }

    public static Runnable lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$6(editFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$onCreateView$8();
    }
}
