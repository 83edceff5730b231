/*
 * Implements View.OnClickListener around a Dialog alone, passing it and the clicked view to the
 * static PersonalFragment._lambda$pullBlackDialog$16.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.view.View;

final class PersonalFragmentPullBlackDialog16ClickListener implements View.OnClickListener {
    private final Dialog arg$1;

    private PersonalFragmentPullBlackDialog16ClickListener(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static View.OnClickListener newInstance(Dialog dialog) {
        return new PersonalFragmentPullBlackDialog16ClickListener(dialog);
    }

    /**
     * Each call wraps the given dialog in a new listener; no fragment instance is captured.
     */
    public static View.OnClickListener lambdaFactory$(Dialog dialog) {
        return new PersonalFragmentPullBlackDialog16ClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        // The target method is static, so it acts only on the captured dialog and the view, not on
        // any fragment state.
        PersonalFragment._lambda$pullBlackDialog$16(this.arg$1, view);
    }
}
