/*
 * Puts a PersonalFragment behind an RxJava Action1 so each value received by call is handed to
 * _lambda$bindViewModel$33 as an android.util.Pair.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.util.Pair;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel33Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel33Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel33Action(personalFragment);
    }

    /**
     * Creates a new wrapper for each call; the fragment it holds is fixed at construction.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel33Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast checks only that the value is a Pair, not what the Pair holds; other types
        // throw ClassCastException.
        this.arg$1._lambda$bindViewModel$33((Pair) obj);
    }
}
