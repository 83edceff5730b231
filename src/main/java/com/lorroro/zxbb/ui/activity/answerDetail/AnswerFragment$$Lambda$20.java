/*
 * Delivers each ApiModel this Action1 receives to AnswerFragment._lambda$bindViewModel$19 on the
 * fragment captured when it was built.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$20 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$20(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$20(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$20(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // Unlike the stateless ApiModel action in this package, this one calls an instance method,
        // so it needs the stored fragment.
        this.fragment._lambda$bindViewModel$19((ApiModel) obj);
    }
}
