/*
 * Lets a slot that takes a Throwable-typed Action1 invoke the fragment's _lambda$bindViewModel$20
 * with the received value.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$19 implements Action1 {
    /**
     * Target fragment, set once by the constructor and used by every call.
     */
    private final EditFragment arg$1;

    private EditFragment$$Lambda$19(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$19(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$19(editFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$20((Throwable) obj);
    }
}
