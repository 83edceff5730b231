package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PersonalFragment$$Lambda$9 implements View.OnLongClickListener {
    private static final PersonalFragment$$Lambda$9 instance = new PersonalFragment$$Lambda$9();

    private PersonalFragment$$Lambda$9() {
    }

    @Override
    @LambdaForm$Hidden
    public boolean onLongClick(View view) {
        return PersonalFragment._lambda$new$11(view);
    }

    public static View.OnLongClickListener lambdaFactory$() {
        return instance;
    }
}
