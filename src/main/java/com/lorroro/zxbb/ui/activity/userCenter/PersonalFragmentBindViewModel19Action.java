/*
 * Adapts a PersonalFragment to the RxJava Action1 interface, so each value given to call is handed
 * to the fragment's _lambda$bindViewModel$19 as an ApiModel.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class PersonalFragmentBindViewModel19Action implements Action1 {
    private final PersonalFragment arg$1;

    private PersonalFragmentBindViewModel19Action(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static Action1 newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel19Action(personalFragment);
    }

    /**
     * Returns a fresh wrapper on every call, bound to the fragment passed in.
     */
    public static Action1 lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentBindViewModel19Action(personalFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast fixes the contract: any non-null value that is not an ApiModel throws
        // ClassCastException here, while null reaches the fragment as is.
        this.arg$1._lambda$bindViewModel$19((ApiModel) obj);
    }
}
