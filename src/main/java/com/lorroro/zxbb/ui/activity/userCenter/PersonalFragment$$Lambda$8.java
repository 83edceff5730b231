/*
 * Sends clicks to a static PersonalFragment method that needs no captured state, so one shared
 * listener serves all callers.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragment$$Lambda$8 implements View.OnClickListener {
    private static final PersonalFragment$$Lambda$8 instance = new PersonalFragment$$Lambda$8();

    private PersonalFragment$$Lambda$8() {
    }

    @Override
    public void onClick(View view) {
        PersonalFragment._lambda$new$10(view);
    }

    /**
     * Always hands out the same single instance, so listeners from this factory compare equal by
     * identity.
     */
    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }
}
