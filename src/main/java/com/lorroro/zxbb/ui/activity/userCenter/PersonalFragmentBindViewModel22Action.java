/*
 * Turns a PersonalFragment into an RxJava Action1 whose call passes each incoming value, cast to
 * Throwable, on to _lambda$bindViewModel$22.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel22Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel22Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel22Action(personalFragment);
    }

    /**
     * Each call returns its own wrapper for the supplied fragment rather than reusing one.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel22Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable, non-null argument raises ClassCastException at this cast, so the
        // fragment method is reached only with a Throwable or null.
        this.arg$1._lambda$bindViewModel$22((Throwable) obj);
    }
}
