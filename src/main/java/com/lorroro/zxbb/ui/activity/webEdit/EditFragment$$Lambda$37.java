/*
 * Predicate that captures nothing and is shared as one static instance; test casts each element to
 * ImageView and returns EditFragment._lambda$null$0's answer.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.widget.ImageView;

import com.annimon.stream.function.Predicate;

final class EditFragment$$Lambda$37 implements Predicate {
    private static final EditFragment$$Lambda$37 instance = new EditFragment$$Lambda$37();

    private EditFragment$$Lambda$37() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not an ImageView throws ClassCastException here.
        return EditFragment._lambda$null$0((ImageView) obj);
    }
}
