/*
 * Registers a user through the posted sign-up requests with only a nick set, so no decoration
 * stage or tags are stored, then logs that user in on the login screen. InitStatActivity must
 * follow: the stage choice is checked in the shared record and in JApplication's user info, the
 * tag choice in the stored tag set, and the flow must end on HomepageActivity.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.LoginTest;
import com.lorroro.zxbb.utils.MD5Descode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import server.Db;
import server.Login;
import server.User;

/** A user who has not yet told the decoration stage nor picked feed tags is asked for both after logging in. */
@RunWith(RobolectricTestRunner.class)
public class InitStatTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** A user with a nick only (as one who signed up in an older version). */
    static User newcomer(String nick) {
        // "138" plus a number from 10000000 to 99999999 always gives 11 digits, for example 138
        // then 12345678.
        String phone = "138" + (10000000 + new Random().nextInt(90000000));
        AppRun.post("login/identifyingCode", null, "country_code", "86", "phone", phone, "identifying_type", "1");
        // The code is read back through Login.lastCode, and the password is the MD5 of PASSWORD
        // followed by the phone, so the later login with PASSWORD and this phone matches; the
        // token comes from data.hhz_token.
        String token = AppRun.post("login/phoneRegister", null, "code", Login.lastCode(phone),
                "password", MD5Descode.Md5(AppRun.PASSWORD + phone), "phone", phone).optJSONObject("data").optString("hhz_token");
        AppRun.post("member/set_userinfo", token, "nick", nick);
        synchronized (Db.class) {
            // The record is looked up by phone under the Db class lock after the requests have
            // returned.
            return Db.byPhone(phone);
        }
    }

    @Test
    public void asksForTheStageThenTheTags() {
        User u = newcomer("老用户");
        Activity login = LoginTest.loginScreen();
        LoginTest.submit(login, u.phone, AppRun.PASSWORD);
        // follow is polled until the screen opened after login is the setup screen.
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof InitStatActivity));
        Activity setup = AppRun.top();
        assertTrue(AppRun.texts().contains("你的装修阶段是？"));

        AppRun.clickText("正在装修");
        assertTrue(AppRun.waitFor(() -> AppRun.find("选择你感兴趣的内容") != null && AppRun.find("客厅") != null));
        // The picked stage must be "2" both in the shared record and in the app's cached user
        // info.
        assertEquals("2", u.info.get("decoration_status"));
        assertEquals("2", JApplication.userDataInfo.decoration_status);

        AppRun.clickText("客厅");
        AppRun.clickText("北欧");
        AppRun.clickText("完成");
        assertTrue(AppRun.waitFor(setup::isFinishing));
        // Picking 客厅 and 北欧 is expected to store tags "1" and "11".
        assertTrue(u.tags.contains("1") && u.tags.contains("11"));
        assertTrue(AppRun.follow() instanceof HomepageActivity);
        assertFalse(AppRun.top() instanceof InitStatActivity);
    }
}
