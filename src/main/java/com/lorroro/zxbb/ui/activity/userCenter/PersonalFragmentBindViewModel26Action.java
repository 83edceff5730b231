/*
 * Binds a PersonalFragment behind the RxJava Action1 interface; call sends each value on to
 * _lambda$bindViewModel$26 after casting it to Throwable.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel26Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel26Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel26Action(personalFragment);
    }

    /**
     * Creates a fresh wrapper per call instead of sharing one instance.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel26Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // A value of another type throws ClassCastException here, while null is passed on to the
        // fragment method.
        this.arg$1._lambda$bindViewModel$26((Throwable) obj);
    }
}
