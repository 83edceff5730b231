/*
 * Holds the login screen helpers that the other sign-in tests share, and three login tests.
 * loginScreen starts the app, passes the intro if it shows, and switches to LoginFragment. submit
 * then types phone and password and taps 登录. The tests check a good login, a wrong password
 * refused by the server, and a short password refused before any request.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.IntroduceActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.User;

/** Log in with phone and password on RegisterAndLoginActivity's LoginFragment. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** The login screen from the start, on its LoginFragment. */
    public static Activity loginScreen() {
        // The app may open on IntroduceActivity first; passIntro returns the activity after it,
        // and that activity is the one returned.
        Activity a = AppRun.start();
        if (a instanceof IntroduceActivity) a = AppRun.passIntro(a);
        // This text switches RegisterAndLoginActivity to its LoginFragment.
        AppRun.clickText("已有账号？登录");
        return a;
    }

    public static void submit(Activity a, String phone, String password) {
        AppRun.type(a, R.id.etTel, phone);
        AppRun.type(a, R.id.etPassword, password);
        AppRun.clickText("登录");
        // Settling lets the local checks and the click's handling run before the caller asserts.
        AppRun.settle();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        Activity home = AppRun.login("小安");
        assertTrue(home instanceof HomepageActivity);
        // JApplication.userDataInfo holds the logged-in user's data, and it stays null when no
        // login succeeded.
        assertEquals("小安", JApplication.userDataInfo.nick);
        assertEquals(AppRun.me().uid, JApplication.getInstance().getCurrentUserUid());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        User u = AppRun.register("小白");
        Activity a = loginScreen();
        submit(a, u.phone, "notmypassword");
        // The toast text is the server's answer, so it is waited for.
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("手机号或密码错误")));
        assertTrue(AppRun.top() instanceof RegisterAndLoginActivity);
        assertNull(JApplication.userDataInfo);
    }

    @Test
    public void passwordLengthIsCheckedBeforeSending() {
        User u = AppRun.register("小黑");
        Activity a = loginScreen();
        // "12345" has five characters, below the 6 to 30 allowed, so the toast is checked at once
        // without waiting for the server.
        submit(a, u.phone, "12345");
        assertTrue(ShadowToast.showedToast("密码6~30位！"));
        assertNull(JApplication.userDataInfo);
    }
}
