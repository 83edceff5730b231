/*
 * Goes from settings to the message notice settings and changes who may notify on a new follower.
 * It checks the label on return and the value stored on the server, while another notice keeps its
 * value.
 */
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

/** Who may send each kind of notice, read from and stored on the server. */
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
        // The label is trimmed, so spaces around the text do not matter. The wait lasts until the
        // server's current choice is shown.
        AppRun.until(() -> ((android.widget.TextView) msg.findViewById(R.id.tv_be_attention)).getText().toString().trim().equals("任何人"));

        AppRun.click(msg.findViewById(R.id.tv_be_attention));
        Activity chose = AppRun.follow();
        assertTrue(chose instanceof PermissionChoseActivity);
        assertEquals("被关注提醒", ((android.widget.TextView) chose.findViewById(R.id.attent_title)).getText().toString());
        // The choice is picked on PermissionChoseActivity, and going back must return to the same
        // settings screen showing the new label.
        AppRun.clickText("关闭");
        AppRun.clickText("返回");
        assertTrue(AppRun.top() == msg);
        assertEquals("关闭", ((android.widget.TextView) msg.findViewById(R.id.tv_be_attention)).getText().toString().trim());
        // Closing the follow notice is stored as befollowed_notice "3". beliked_notice, left
        // alone, still reads "1".
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return "3".equals(UserSettings.get(AppRun.me(), "befollowed_notice"));
            }
        }));
        assertEquals("1", UserSettings.get(AppRun.me(), "beliked_notice"));
    }
}
