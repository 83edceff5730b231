/*
 * Wraps an EditFragment as an Action1 whose call casts its argument to Throwable and forwards it
 * to _lambda$bindViewModel$16.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$15 implements Action1 {
    /**
     * The fragment that receives every forwarded Throwable, fixed at construction.
     */
    private final EditFragment arg$1;

    private EditFragment$$Lambda$15(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$15(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$15(editFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$16((Throwable) obj);
    }
}
