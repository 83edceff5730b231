/*
 * Drives the Discovery tab of a logged-in user. It waits for the banner, channel labels and the
 * running event to show, then follows each of them. These are the 活动 channel, whose list must
 * start refreshing on a pull, the banner image, which opens the recommendations, and the event,
 * which opens its tab page carrying the event's id.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewDiscoveryFragmentTest {

    /** A finger pulling v down from near its top. */
    public static void pullDown(View v) {
        // The events are sent to the root view, so the start point is taken in window coordinates
        // and not v's own.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger goes down 10 px below v's top and moves in 20 px steps to 300 px. That makes
        // 15 move events, at times 20 to 300 ms, before the up at 400 ms.
        for (int d = 20; d <= 300; d += 20) v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, d, MotionEvent.ACTION_MOVE, x, y + d, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, x, y + 300, 0));
    }

    /** The Discovery tab shows its banner, channels and the open activities; each leads on. */
    @Test
    public void discoveryShowsBannerChannelsAndActivities() {
        FragmentActivity home = (FragmentActivity) AppRun.login("Amy");
        AppRun.clickText("发现");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("进行中：晒晒我家的客厅")));
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(java.util.Arrays.asList("整屋", "指南", "话题", "活动", "精选好照", "找设计师")));

        // The 活动 channel lists the events; pulling the list down starts its refresh.
        Activity family = AppRun.clickText("活动");
        assertTrue(AppRun.waitFor(() -> AppRun.texts().contains("进行中：晒晒我家的客厅")));
        SwipeRefreshLayout refresh = family.findViewById(R.id.rl_refresh);
        pullDown(family.findViewById(R.id.list_guide));
        // Checked straight after the gesture, with no settle, so the refresh must start during the
        // touch handling itself.
        assertTrue(refresh.isRefreshing());
        family.finish();

        // Only works while the home screen adds the fragment with its simple class name as the
        // tag; otherwise findFragmentByTag returns null.
        View discovery = home.getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName()).getView();
        AppRun.click(discovery.findViewById(R.id.imgView));
        Activity recommend = AppRun.follow();
        assertTrue(recommend instanceof RecommendActivity);
        recommend.finish();

        Activity activity = AppRun.clickText("进行中：晒晒我家的客厅");
        assertTrue(activity instanceof InjoyTabActivity);
        // The event's id reaches the new page as the string extra "activity_id".
        assertEquals("1", activity.getIntent().getStringExtra("activity_id"));
    }
}
