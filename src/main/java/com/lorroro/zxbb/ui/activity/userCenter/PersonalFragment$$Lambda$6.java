/*
 * Passes every click, with its view, to an instance method of the PersonalFragment captured by the
 * factory.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

final class PersonalFragment$$Lambda$6 implements View.OnClickListener {
    /**
     * Final strong reference to the fragment, kept for the life of this listener.
     */
    private final PersonalFragment arg$1;

    private PersonalFragment$$Lambda$6(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$new$8(view);
    }

    private static View.OnClickListener get$Lambda(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$6(personalFragment);
    }

    /**
     * Creates a new object every time, so repeated calls give distinct listeners.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$6(personalFragment);
    }
}
