/*
 * Packs an EditFragment and an int into a Runnable that, when run, passes the int to the
 * fragment's _lambda$getBoldState$28.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$27 implements Runnable {
    private final EditFragment arg$1;
    private final int arg$2;

    private EditFragment$$Lambda$27(EditFragment editFragment, int i) {
        this.arg$1 = editFragment;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(EditFragment editFragment, int i) {
        return new EditFragment$$Lambda$27(editFragment, i);
    }

    /**
     * Each call yields a new Runnable holding its own copy of the int.
     */
    public static Runnable lambdaFactory$(EditFragment editFragment, int i) {
        return new EditFragment$$Lambda$27(editFragment, i);
    }

    @Override
    public void run() {
        this.arg$1._lambda$getBoldState$28(this.arg$2);
    }
}
