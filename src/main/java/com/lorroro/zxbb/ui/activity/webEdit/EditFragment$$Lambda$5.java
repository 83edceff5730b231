/*
 * Layout-change listener that forwards every layout pass of the view it is attached to, unchanged,
 * to the fragment's _lambda$onCreateView$7.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.view.View;

final class EditFragment$$Lambda$5 implements View.OnLayoutChangeListener {
    private final EditFragment fragment;

    private EditFragment$$Lambda$5(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    private static View.OnLayoutChangeListener get$Lambda(EditFragment editFragment) {
        return new EditFragment$$Lambda$5(editFragment);
    }

    public static View.OnLayoutChangeListener lambdaFactory$(EditFragment editFragment) {
        return new EditFragment$$Lambda$5(editFragment);
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Android orders these as new left, top, right, bottom, then old left, top, right, bottom,
        // so a height change reads like old bottom 1200 against new bottom 700.
        this.fragment._lambda$onCreateView$7(view, i, i2, i3, i4, i5, i6, i7, i8);
    }
}
