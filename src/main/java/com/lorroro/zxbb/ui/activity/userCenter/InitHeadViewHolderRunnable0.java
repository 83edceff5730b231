/*
 * Packs a PersonalDynamicAdapter and one of its HeadViewHolder objects into a Runnable. Calling
 * run invokes the adapter's instance method _lambda$initHeadViewHolder$0 with that holder, so the
 * work can be handed to any code that accepts a Runnable and executed later. Both references are
 * fixed when lambdaFactory$ builds the object.
 */
package com.lorroro.zxbb.ui.activity.userCenter;


final class InitHeadViewHolderRunnable0 implements Runnable {
    /**
     * Strong reference. While anything keeps this Runnable, the adapter and the holder below stay
     * reachable too.
     */
    private final PersonalDynamicAdapter adapter;
    private final PersonalDynamicAdapter.HeadViewHolder holder;

    private InitHeadViewHolderRunnable0(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        this.adapter = personalDynamicAdapter;
        this.holder = headViewHolder;
    }

    private static Runnable get$Lambda(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        return new InitHeadViewHolderRunnable0(personalDynamicAdapter, headViewHolder);
    }

    public static Runnable lambdaFactory$(PersonalDynamicAdapter personalDynamicAdapter, PersonalDynamicAdapter.HeadViewHolder headViewHolder) {
        return new InitHeadViewHolderRunnable0(personalDynamicAdapter, headViewHolder);
    }

    @Override
    public void run() {
        // Runs on whichever thread calls run. This class does no thread switching and no null
        // checks.
        this.adapter._lambda$initHeadViewHolder$0(this.holder);
    }
}
