/*
 * Forwards each click to a static PersonalFragment method, handing it the Dialog captured at build
 * time plus the clicked view.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.view.View;

final class PersonalFragment$$Lambda$41 implements View.OnClickListener {
    /**
     * Set once in the constructor and reused on every click.
     */
    private final Dialog arg$1;

    private PersonalFragment$$Lambda$41(Dialog dialog) {
        this.arg$1 = dialog;
    }

    @Override
    public void onClick(View view) {
        PersonalFragment._lambda$null$2(this.arg$1, view);
    }

    private static View.OnClickListener get$Lambda(Dialog dialog) {
        return new PersonalFragment$$Lambda$41(dialog);
    }

    /**
     * Each call yields a separate listener tied to the given dialog.
     */
    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new PersonalFragment$$Lambda$41(dialog);
    }
}
