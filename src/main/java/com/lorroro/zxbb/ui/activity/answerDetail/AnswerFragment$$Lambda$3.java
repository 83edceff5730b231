/*
 * Passes each CommentInfo this Action1 receives to AnswerFragment._lambda$onViewCreated$1 on the
 * fragment captured at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.CommentInfo;

import rx.functions.Action1;

final class AnswerFragment$$Lambda$3 implements Action1 {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$3(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static Action1 get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$3(answerFragment);
    }

    public static Action1 lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$3(answerFragment);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 gives an Object, so the cast throws ClassCastException for anything but
        // a CommentInfo, while null goes through.
        this.fragment._lambda$onViewCreated$1((CommentInfo) obj);
    }
}
