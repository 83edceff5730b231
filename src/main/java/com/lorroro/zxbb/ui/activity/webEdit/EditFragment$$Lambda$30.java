/*
 * Holds one shared, stateless java.util.function.Predicate that tests an ImageView by calling the
 * static EditFragment._lambda$clearFormatBarButtons$31.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.widget.ImageView;

import java.util.function.Predicate;

final class EditFragment$$Lambda$30 implements Predicate {
    /**
     * Created once when the class loads; lambdaFactory$ always returns this same object.
     */
    private static final EditFragment$$Lambda$30 instance = new EditFragment$$Lambda$30();

    private EditFragment$$Lambda$30() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return EditFragment._lambda$clearFormatBarButtons$31((ImageView) obj);
    }
}
