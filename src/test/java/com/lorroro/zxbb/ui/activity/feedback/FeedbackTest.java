package com.lorroro.zxbb.ui.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.FeedbackListActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.StatFeedback;

/** Feedback is sent from the Me tab's help page and the service's reply is read there. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void tearDown() {
        AppRun.close();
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
