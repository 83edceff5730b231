/*
 * Adapts an EditFragment to an Action1 whose call hands the received Throwable to
 * _lambda$bindViewModel$19 on that fragment.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$18 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$18(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$18(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$18(editFragment);
    }

    @Override
    public void call(Object obj) {
        // The argument must be a Throwable or null, or this cast throws.
        this.arg$1._lambda$bindViewModel$19((Throwable) obj);
    }
}
