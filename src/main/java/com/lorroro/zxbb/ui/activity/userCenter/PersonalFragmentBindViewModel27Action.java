/*
 * Binds a PersonalFragment behind the RxJava Action1 interface, forwarding each value given to
 * call to _lambda$bindViewModel$27 as an android.util.Pair.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.util.Pair;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel27Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel27Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel27Action(personalFragment);
    }

    /**
     * Every call constructs a new wrapper holding the given fragment.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel27Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // The raw Pair cast leaves the element types unchecked; a non-Pair, non-null argument
        // throws ClassCastException at this point.
        this.arg$1._lambda$bindViewModel$27((Pair) obj);
    }
}
