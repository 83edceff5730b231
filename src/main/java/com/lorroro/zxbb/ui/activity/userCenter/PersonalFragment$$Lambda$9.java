/*
 * Passes long clicks to a static PersonalFragment method and returns its result, and one shared
 * instance serves every caller.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragment$$Lambda$9 implements View.OnLongClickListener {
    private static final PersonalFragment$$Lambda$9 instance = new PersonalFragment$$Lambda$9();

    private PersonalFragment$$Lambda$9() {
    }

    @Override
    public boolean onLongClick(View view) {
        // Android reads a true result as the long click being consumed, so the normal click
        // listener then does not fire.
        return PersonalFragment._lambda$new$11(view);
    }

    public static View.OnLongClickListener lambdaFactory$() {
        return instance;
    }
}
