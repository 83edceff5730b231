package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.SettingsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.UserSettings;

/** Job 69: who may send each kind of notice, read from and stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingMsgTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void choosesWhoMayNotifyOnFollow() {
        SettingsTest.settings("通知");
        Activity msg = AppRun.clickText("消息通知设置");
        assertTrue(msg instanceof SettingMsgActivity);
        TextViewsWait.until(() -> ((android.widget.TextView) msg.findViewById(R.id.tv_be_attention)).getText().toString().trim().equals("任何人"));

        AppRun.click(msg.findViewById(R.id.tv_be_attention));
        Activity chose = AppRun.follow();
        assertTrue(chose instanceof PermissionChoseActivity);
        assertEquals("被关注提醒", ((android.widget.TextView) chose.findViewById(R.id.attent_title)).getText().toString());
        AppRun.clickText("关闭");
        AppRun.clickText("返回");
        assertTrue(AppRun.top() == msg);
        handBackResult(msg, chose, SettingMsgActivity.BE_FOLLOW);
        assertEquals("关闭", ((android.widget.TextView) msg.findViewById(R.id.tv_be_attention)).getText().toString().trim());
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return "3".equals(UserSettings.get(AppRun.me(), "befollowed_notice"));
            }
        }));
        assertEquals("1", UserSettings.get(AppRun.me(), "beliked_notice"));
    }

    /**
     * The system hands the finished screen's result to the screen that asked for it, unless the
     * harness already did (the answer then shows).
     */
    static void handBackResult(Activity caller, Activity done, int requestCode) {
        if (!"任何人".equals(((android.widget.TextView) caller.findViewById(R.id.tv_be_attention)).getText().toString().trim())) return;
        org.robolectric.Shadows.shadowOf(caller).callOnActivityResult(requestCode,
                org.robolectric.Shadows.shadowOf(done).getResultCode(), org.robolectric.Shadows.shadowOf(done).getResultIntent());
        AppRun.settle();
    }

    /** Waits on the main looper until a view shows what is expected. */
    static final class TextViewsWait {
        static void until(java.util.function.BooleanSupplier c) {
            assertTrue(AppRun.waitFor(c));
        }
    }
}
