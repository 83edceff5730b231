/*
 * Adapts HhzLoadMorePageHelper's load-more callback so each onLoad call reaches
 * AnswerFragment._lambda$onViewCreated$0, with its argument cast to String and the fragment
 * captured at construction.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;

final class AnswerFragment$$Lambda$2 implements HhzLoadMorePageHelper.OnLoadMorePageListener {
    private final AnswerFragment fragment;

    private AnswerFragment$$Lambda$2(AnswerFragment answerFragment) {
        this.fragment = answerFragment;
    }

    private static HhzLoadMorePageHelper.OnLoadMorePageListener get$Lambda(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$2(answerFragment);
    }

    public static HhzLoadMorePageHelper.OnLoadMorePageListener lambdaFactory$(AnswerFragment answerFragment) {
        return new AnswerFragment$$Lambda$2(answerFragment);
    }

    @Override
    public void onLoad(Object obj) {
        // onLoad receives a plain Object, so a non-String value throws ClassCastException here,
        // while null is passed on.
        this.fragment._lambda$onViewCreated$0((String) obj);
    }
}
