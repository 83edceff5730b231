package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragment$$Lambda$7 implements View.OnClickListener {
    private static final PersonalFragment$$Lambda$7 instance = new PersonalFragment$$Lambda$7();

    private PersonalFragment$$Lambda$7() {
    }

    @Override
    public void onClick(View view) {
        PersonalFragment._lambda$new$9(view);
    }

    /**
     * Always returns the same instance created when the class loads.
     */
    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }
}
