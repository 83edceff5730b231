/*
 * Consumer that captures nothing, so one static instance is shared; accept casts each element to
 * ImageView and hands it to EditFragment._lambda$null$1.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

final class EditFragment$$Lambda$38 implements Consumer {
    private static final EditFragment$$Lambda$38 instance = new EditFragment$$Lambda$38();

    private EditFragment$$Lambda$38() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        EditFragment._lambda$null$1((ImageView) obj);
    }
}
