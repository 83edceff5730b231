/*
 * Adapts an EditFragment to an Action1 that forwards each received Throwable to
 * _lambda$bindViewModel$22 on the held fragment.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$21 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$21(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$21(editFragment);
    }

    /**
     * Each call returns its own wrapper around the given fragment.
     */
    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$21(editFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$22((Throwable) obj);
    }
}
