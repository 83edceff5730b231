/*
 * Wraps one FeedAnswerInfo in a click listener, so that a tap passes that item and the tapped view
 * to the static method PersonalDynamicAdapter._lambda$initFeedAnswer$4. The constructor is
 * private, so code outside this class gets instances through lambdaFactory$.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import com.lorroro.zxbb.ui.bean.FeedAnswerInfo;

final class FeedAnswerClickListener implements View.OnClickListener {
    /**
     * Final, so the listener keeps using the item it was built with. A row rebound to another
     * answer needs a new listener.
     */
    private final FeedAnswerInfo info;

    private FeedAnswerClickListener(FeedAnswerInfo feedAnswerInfo) {
        this.info = feedAnswerInfo;
    }

    private static View.OnClickListener get$Lambda(FeedAnswerInfo feedAnswerInfo) {
        return new FeedAnswerClickListener(feedAnswerInfo);
    }

    public static View.OnClickListener lambdaFactory$(FeedAnswerInfo feedAnswerInfo) {
        return new FeedAnswerClickListener(feedAnswerInfo);
    }

    @Override
    public void onClick(View view) {
        PersonalDynamicAdapter._lambda$initFeedAnswer$4(this.info, view);
    }
}
