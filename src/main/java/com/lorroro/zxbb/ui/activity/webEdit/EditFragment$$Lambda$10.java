/*
 * Adapts an EditFragment to an RxJava Action1 that receives an android.util.Pair and passes it to
 * the fragment's _lambda$bindViewModel$12.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.util.Pair;

import rx.functions.Action1;

final class EditFragment$$Lambda$10 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$10(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$10(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$10(editFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the item is not a Pair; null passes through
        // unchanged.
        this.arg$1._lambda$bindViewModel$12((Pair) obj);
    }
}
