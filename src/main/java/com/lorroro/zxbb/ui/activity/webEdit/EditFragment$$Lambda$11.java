/*
 * Adapts an EditFragment to an Action1 that hands each received Throwable to the fragment's
 * _lambda$bindViewModel$13.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$11 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$11(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$11(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$11(editFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument makes this cast fail with ClassCastException before the
        // fragment is reached.
        this.arg$1._lambda$bindViewModel$13((Throwable) obj);
    }
}
