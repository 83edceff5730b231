/*
 * Pairs a PersonalDynamicAdapter with one HeadViewHolder as a Runnable, so that run later invokes
 * the adapter's instance method _lambda$initHeadViewHolder$1 on that holder. It mirrors
 * InitHeadViewHolderRunnable0 but targets the $1 method. Construction goes through lambdaFactory$.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

final class InitHeadViewHolderRunnable1 implements Runnable {
    private final PersonalDynamicAdapter adapter;
    /**
     * The holder object given at creation, used even if that holder has since been bound to other
     * data.
     */
    private final PersonalDynamicAdapter.HeadViewHolder holder;

    private InitHeadViewHolderRunnable1(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        this.adapter = personalDynamicAdapter;
        this.holder = headViewHolder;
    }

    private static Runnable get$Lambda(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        return new InitHeadViewHolderRunnable1(personalDynamicAdapter, headViewHolder);
    }

    public static Runnable lambdaFactory$(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        return new InitHeadViewHolderRunnable1(personalDynamicAdapter, headViewHolder);
    }

    @Override
    public void run() {
        // Executes on the caller's thread. A null adapter would throw NullPointerException here,
        // not at creation.
        this.adapter._lambda$initHeadViewHolder$1(this.holder);
    }
}
