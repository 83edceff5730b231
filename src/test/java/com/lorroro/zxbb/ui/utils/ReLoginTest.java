package com.lorroro.zxbb.ui.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.SettingsTest;
import com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the server refuses the app's token, the app signs out and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void refusedTokenLeadsToTheLoginScreen() {
        SettingsTest.settings("过期");
        // The session ends elsewhere (logged out on another device).
        AppRun.post("member/logOut", JApplication.getInstance().getCurrentUserToken());
        AppRun.clickText("帐号与安全");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof RegisterAndLoginActivity));
        assertNull(JApplication.userDataInfo);
    }
}
