/*
 * RxJava Action1 used as an error callback: the received object is cast to Throwable and passed to
 * the fragment's _lambda$bindViewModel$11. That method then handles the failure for the stream the
 * callback was subscribed to.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import rx.functions.Action1;

final class EditFragment$$Lambda$9 implements Action1 {
    private final EditFragment fragment;

    private EditFragment$$Lambda$9(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$9(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$9(editFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$bindViewModel$11((Throwable) obj);
    }
}
