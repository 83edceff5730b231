/*
 * settings(nick) logs in, marks the first-run setup as done and opens SettingActivity from the Me
 * tab; other tests can reuse it. The watermark test expects the switch on at first and turning it
 * off to store 0 both in the app's user data and on the server. The logout test expects cancelling
 * to keep the screen. Confirming finishes it, clears JApplication.userDataInfo and makes the
 * server refuse the old token.
 */
package com.lorroro.zxbb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

/** The settings hub opened from the Me tab, its watermark switch, and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** A user who has done the first-run setup logs in and opens settings from the Me tab. */
    public static Activity settings(String nick) {
        Activity home = AppRun.login(nick);
        synchronized (Db.class) {
            User me = AppRun.me();
            // Done under the Db lock; decoration_status "1" and tag "1" let the home screen open
            // without the first-run steps.
            me.info.put("decoration_status", "1");
            me.tags.add("1");
        }
        assertTrue(home instanceof HomepageActivity);
        AppRun.clickText("我的");
        AppRun.click(home.findViewById(R.id.rela_set));
        Activity s = AppRun.follow();
        assertTrue(s instanceof SettingActivity);
        return s;
    }

    @Test
    public void watermarkSwitchIsStoredOnTheServer() {
        Activity s = settings("水印君");
        com.kyleduo.switchbutton.SwitchButton sb = s.findViewById(R.id.sbPicWaterMark);
        assertTrue(sb.isChecked());
        // Changing the switch in code fires the same change handling as a tap.
        sb.setChecked(false);
        assertTrue(AppRun.waitFor(() -> JApplication.userDataInfo.is_watermarking == 0));
        synchronized (Db.class) {
            // The server stores an integer, so the assertion compares against 0 and not "0".
            assertEquals(0, AppRun.me().info.get("is_watermarking"));
        }
    }

    @Test
    public void logsOutAfterConfirming() {
        Activity s = settings("走了");
        String token = JApplication.getInstance().getCurrentUserToken();
        AppRun.clickText("退出登录");
        // Cancelling the dialog must leave settings open.
        AppRun.clickText("取消");
        assertFalse(s.isFinishing());
        AppRun.clickText("退出登录");
        AppRun.clickText("确定");
        assertTrue(AppRun.waitFor(s::isFinishing));
        // Logging out clears the cached user data to null.
        assertNull(JApplication.userDataInfo);
        // The token the app held is no longer accepted.
        boolean refused = false;
        // The token is read before logout. AppRun.post throws an AssertionError for a refused
        // call, and "code":2 in its message marks a rejected token. If the call succeeds, refused
        // stays false.
        try {
            AppRun.post("member/get_userinfo", token);
        } catch (AssertionError e) {
            refused = e.getMessage().contains("\"code\":2");
        }
        assertTrue(refused);
    }
}
