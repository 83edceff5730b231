/*
 * Binds an EditFragment and a String into a Runnable; run later calls the fragment's
 * _lambda$onPaste$26 with that same String.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$25 implements Runnable {
    private final EditFragment arg$1;
    /**
     * The String is captured at construction and cannot change between creation and run.
     */
    private final String arg$2;

    private EditFragment$$Lambda$25(EditFragment editFragment, String str) {
        this.arg$1 = editFragment;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$25(editFragment, str);
    }

    public static Runnable lambdaFactory$(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$25(editFragment, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onPaste$26(this.arg$2);
    }
}
