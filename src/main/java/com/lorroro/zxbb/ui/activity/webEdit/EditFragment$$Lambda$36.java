/*
 * Runnable bound to one EditFragment: running it calls that fragment's _lambda$null$6 with no
 * arguments. It keeps a strong reference to the fragment for as long as the Runnable is held.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$36 implements Runnable {
    private final EditFragment fragment;

    private EditFragment$$Lambda$36(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    private static Runnable get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$36(editFragment);
    }

    public static Runnable lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$36(editFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$null$6();
    }
}
