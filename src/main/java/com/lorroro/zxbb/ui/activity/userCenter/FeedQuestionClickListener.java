/*
 * Wraps one FeedNewInfo in a click listener whose onClick passes that item and the tapped view to
 * the static PersonalDynamicAdapter._lambda$initFeedQuestion$3. Outside this class, instances come
 * from lambdaFactory$.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import com.lorroro.zxbb.entity.FeedNewInfo;

final class FeedQuestionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Each click therefore reports the same FeedNewInfo, however
     * often the view is reused.
     */
    private final FeedNewInfo info;

    private FeedQuestionClickListener(FeedNewInfo feedNewInfo) {
        this.info = feedNewInfo;
    }

    private static View.OnClickListener get$Lambda(FeedNewInfo feedNewInfo) {
        return new FeedQuestionClickListener(feedNewInfo);
    }

    public static View.OnClickListener lambdaFactory$(FeedNewInfo feedNewInfo) {
        return new FeedQuestionClickListener(feedNewInfo);
    }

    @Override
    public void onClick(View view) {
        PersonalDynamicAdapter._lambda$initFeedQuestion$3(this.info, view);
    }
}
