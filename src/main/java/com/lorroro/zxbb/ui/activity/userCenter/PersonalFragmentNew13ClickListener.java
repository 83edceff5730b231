/*
 * Implements View.OnClickListener for a PersonalFragment, sending each click, along with the
 * clicked view, on to the fragment's _lambda$new$13.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragmentNew13ClickListener implements View.OnClickListener {
    private final PersonalFragment arg$1;

    private PersonalFragmentNew13ClickListener(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static View.OnClickListener newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentNew13ClickListener(personalFragment);
    }

    /**
     * Returns a new listener on every call, bound to the fragment passed in through the final
     * field arg$1.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentNew13ClickListener(personalFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes straight to the fragment, which does all the handling.
        this.arg$1._lambda$new$13(view);
    }
}
