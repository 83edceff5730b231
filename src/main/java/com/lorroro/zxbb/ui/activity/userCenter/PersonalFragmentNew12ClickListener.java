/*
 * Routes clicks on a View to a PersonalFragment by implementing View.OnClickListener and
 * forwarding the clicked view to the fragment's _lambda$new$12.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragmentNew12ClickListener implements View.OnClickListener {
    private final PersonalFragment arg$1;

    private PersonalFragmentNew12ClickListener(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static View.OnClickListener newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentNew12ClickListener(personalFragment);
    }

    /**
     * Each call builds a new listener holding the given fragment, so separate views can get
     * separate listener instances.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentNew12ClickListener(personalFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged; this listener adds no logic of its own.
        this.arg$1._lambda$new$12(view);
    }
}
