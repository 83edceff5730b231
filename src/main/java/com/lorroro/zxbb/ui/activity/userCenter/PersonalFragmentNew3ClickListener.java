/*
 * Turns clicks into calls on a PersonalFragment by implementing View.OnClickListener and handing
 * the clicked view to _lambda$new$3.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragmentNew3ClickListener implements View.OnClickListener {
    private final PersonalFragment arg$1;

    private PersonalFragmentNew3ClickListener(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static View.OnClickListener newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentNew3ClickListener(personalFragment);
    }

    /**
     * Every call constructs a new listener holding the given fragment in a final field.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentNew3ClickListener(personalFragment);
    }

    @Override
    public void onClick(View view) {
        // The view that was clicked is forwarded unchanged, so the fragment can tell which view
        // fired the event.
        this.arg$1._lambda$new$3(view);
    }
}
