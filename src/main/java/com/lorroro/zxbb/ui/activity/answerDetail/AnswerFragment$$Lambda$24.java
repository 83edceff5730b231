/*
 * Passes each ApiModel to the static AnswerFragment._lambda$bindViewModel$23; because no fragment
 * is captured, one shared instance serves every caller.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.ApiModel;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$24 implements Action1 {
    private static final AnswerFragment$$Lambda$24 instance = new AnswerFragment$$Lambda$24();

    private AnswerFragment$$Lambda$24() {
    }

    public static Action1 lambdaFactory$() {
        // Always returns the same instance, created once when the class is initialised.
        return instance;
    }

    @Override
    public void call(Object obj) {
        AnswerFragment._lambda$bindViewModel$23((ApiModel) obj);
    }
}
