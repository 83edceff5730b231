/*
 * Presents a PersonalFragment as an RxJava Action1 so that each value given to call reaches
 * _lambda$bindViewModel$25 as an android.util.Pair.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.util.Pair;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel25Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel25Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel25Action(personalFragment);
    }

    /**
     * Each call yields a new wrapper whose fragment is fixed once it is built.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel25Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // Only the raw Pair type is checked by this cast, not its contents; other object types
        // fail with ClassCastException before the call.
        this.arg$1._lambda$bindViewModel$25((Pair) obj);
    }
}
