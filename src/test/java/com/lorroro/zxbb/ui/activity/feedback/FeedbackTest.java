package com.lorroro.zxbb.ui.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.FeedbackListActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.discovery.NewDiscoveryFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import server.Db;
import server.StatFeedback;

/** Feedback is sent from the Me tab's help page and the service's reply is read there. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /**
     * A finger pulls list, in its SwipeRefreshLayout, down by 300 px. The layout refreshes when its
     * spinner has moved into place, which a view learns as it draws the move's end; Robolectric plays
     * the move without that call, so it is made here.
     */
    public static void pullDown(View list) {
        NewDiscoveryFragmentTest.pullDown(list);
        ViewGroup layout = (ViewGroup) list.getParent();
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) if (layout.getChildAt(i) != list) end.invoke(layout.getChildAt(i));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sendsFeedbackAndReadsTheReply() {
        Activity home = AppRun.login("提意见");
        synchronized (Db.class) {
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        AppRun.clickText("我的");
        AppRun.click(home.findViewById(R.id.rela_feedback));
        Activity help = AppRun.follow();
        assertTrue(help instanceof FeedbackListActivity);
        Activity chat = AppRun.clickText("意见反馈");
        assertTrue(chat instanceof FeedbackActivity);
        // Nothing written yet: a pull for older messages leaves no spinner turning.
        AppRun.idleFor(500);
        pullDown(chat.findViewById(R.id.rvComment));
        AppRun.settle();
        assertFalse(((SwipeRefreshLayout) chat.findViewById(R.id.swipe_refresh)).isRefreshing());

        AppRun.type(chat, R.id.etEditComment, "希望能按颜色搜图");
        AppRun.clickText("发送");
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return StatFeedback.count(AppRun.me()) == 1;
            }
        }));

        synchronized (Db.class) {
            StatFeedback.reply(AppRun.me(), "收到，我们会考虑的");
        }
        chat.finish();
        AppRun.follow();
        Activity again = AppRun.clickText("意见反馈");
        assertTrue(AppRun.waitFor(() -> AppRun.find("收到，我们会考虑的") != null));
        assertTrue(AppRun.texts().contains("希望能按颜色搜图"));
        assertEquals(again, AppRun.top());
    }
}
