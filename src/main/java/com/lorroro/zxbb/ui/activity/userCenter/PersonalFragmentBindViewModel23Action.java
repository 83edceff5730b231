/*
 * Turns a PersonalFragment into an RxJava Action1 that forwards each value given to call, as an
 * android.util.Pair, to _lambda$bindViewModel$23.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.util.Pair;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel23Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel23Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel23Action(personalFragment);
    }

    /**
     * Builds a new wrapper each time, holding the fragment in the final field arg$1.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel23Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is to the raw Pair type, so the Pair's element types are not checked here; a
        // non-Pair object throws ClassCastException.
        this.arg$1._lambda$bindViewModel$23((Pair) obj);
    }
}
