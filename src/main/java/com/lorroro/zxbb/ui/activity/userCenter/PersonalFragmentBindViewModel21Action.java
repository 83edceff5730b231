/*
 * Wraps a PersonalFragment as an RxJava Action1 so each value received by call goes to the
 * fragment's _lambda$bindViewModel$21 as an ApiModel.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel21Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel21Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel21Action(personalFragment);
    }

    /**
     * Creates a new wrapper per call; the fragment it holds cannot change afterwards because arg$1
     * is final.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel21Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // Values of any other type fail this cast with ClassCastException; null is forwarded to
        // the fragment without error.
        this.arg$1._lambda$bindViewModel$21((ApiModel) obj);
    }
}
