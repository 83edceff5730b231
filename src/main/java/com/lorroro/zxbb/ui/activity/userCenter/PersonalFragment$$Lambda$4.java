/*
 * Forwards each click, with its view, to an instance method of the PersonalFragment given when the
 * listener is built.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragment$$Lambda$4 implements View.OnClickListener {
    /**
     * Strong reference to the fragment, kept for as long as any view holds this listener.
     */
    private final PersonalFragment arg$1;

    private PersonalFragment$$Lambda$4(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$new$6(view);
    }

    private static View.OnClickListener get$Lambda(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$4(personalFragment);
    }

    /**
     * Every call returns a new object, even for the same fragment, so listeners cannot be compared
     * by identity.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$4(personalFragment);
    }
}
