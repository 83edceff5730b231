/*
 * Adapts an EditFragment to an Action1 that takes an ApiModel and forwards it to the fragment's
 * _lambda$bindViewModel$14.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class EditFragment$$Lambda$12 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$12(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$12(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$12(editFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked at compile time, so an item of another type throws
        // ClassCastException here.
        this.arg$1._lambda$bindViewModel$14((ApiModel) obj);
    }
}
