/*
 * Binds an EditFragment and a String into a Runnable whose run passes that String to the
 * fragment's _lambda$onSelectionStyleChanged$4.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

final class EditFragment$$Lambda$3 implements Runnable {
    private final EditFragment arg$1;
    private final String arg$2;

    private EditFragment$$Lambda$3(EditFragment editFragment, String str) {
        this.arg$1 = editFragment;
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$3(editFragment, str);
    }

    /**
     * Captures the String now, so a later run uses the value given here.
     */
    public static Runnable lambdaFactory$(EditFragment editFragment, String str) {
        return new EditFragment$$Lambda$3(editFragment, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onSelectionStyleChanged$4(this.arg$2);
    }
}
