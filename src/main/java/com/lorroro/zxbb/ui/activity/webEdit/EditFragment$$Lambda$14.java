/*
 * Adapts an EditFragment to an Action1 that passes a received ApiModel straight to the fragment's
 * initSysBlank.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class EditFragment$$Lambda$14 implements Action1 {
    private final EditFragment arg$1;

    private EditFragment$$Lambda$14(EditFragment editFragment) {
        this.arg$1 = editFragment;
    }

    private static Action1 get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$14(editFragment);
    }

    public static Action1 lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$14(editFragment);
    }

    @Override
    public void call(Object obj) {
        // Casting from Object means any non-ApiModel item throws ClassCastException before
        // initSysBlank runs.
        this.arg$1.initSysBlank((ApiModel) obj);
    }
}
