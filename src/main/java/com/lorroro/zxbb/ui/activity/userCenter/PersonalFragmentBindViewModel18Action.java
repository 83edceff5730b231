/*
 * Adapts a PersonalFragment to the RxJava Action1 interface, so each value passed to call reaches
 * the fragment's _lambda$bindViewModel$18 as a Throwable.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel18Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel18Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel18Action(personalFragment);
    }

    /**
     * Each call builds a new wrapper tied to the given fragment; no instance is cached or shared.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel18Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-null value that is not a Throwable fails here with ClassCastException before the
        // fragment sees it; null passes through unchanged.
        this.arg$1._lambda$bindViewModel$18((Throwable) obj);
    }
}
