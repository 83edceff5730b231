/*
 * Supplies one shared, stateless Consumer that hands each ImageView to the static
 * EditFragment._lambda$clearFormatBarButtons$32.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.widget.ImageView;

import java.util.function.Consumer;

final class EditFragment$$Lambda$31 implements Consumer {
    private static final EditFragment$$Lambda$31 instance = new EditFragment$$Lambda$31();

    private EditFragment$$Lambda$31() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        // A non-ImageView argument throws ClassCastException here, before the static method runs.
        EditFragment._lambda$clearFormatBarButtons$32((ImageView) obj);
    }
}
