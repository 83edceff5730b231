/*
 * Holds one PersonalFragment and, when called as an RxJava Action1, casts the received value to
 * Throwable and passes it to _lambda$bindViewModel$37; a non-Throwable value throws
 * ClassCastException at the cast.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import rx.functions.Action1;

final class PersonalFragment$$Lambda$35 implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragment$$Lambda$35(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$bindViewModel$37((Throwable) obj);
    }

    private static Action1 get$Lambda(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$35(personalFragment);
    }

    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragment$$Lambda$35(personalFragment);
    }
}
