/*
 * RxJava Action1 used as a value callback: each emitted item is cast to android.util.Pair and
 * passed to the fragment's _lambda$bindViewModel$10. An item that is not a Pair throws
 * ClassCastException inside the subscriber.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.util.Pair;

import rx.functions.Action1;

final class EditFragment$$Lambda$8 implements Action1 {
    private final EditFragment fragment;

    private EditFragment$$Lambda$8(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$8(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$8(editFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$10((Pair) obj);
    }
}
