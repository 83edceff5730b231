package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.SettingsTest;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.utils.MD5Descode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.User;

/** Account and safety (bound phone, change password), about, delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    static Activity accountSafe(String nick) {
        SettingsTest.settings(nick);
        Activity a = AppRun.clickText("帐号与安全");
        assertTrue(a instanceof AccountSafeActivity);
        return a;
    }

    @Test
    public void showsTheBoundPhoneAndChangesThePassword() {
        accountSafe("改密码");
        User me = AppRun.me();
        String masked = me.phone.substring(0, 3) + "****" + me.phone.substring(7);
        assertTrue(AppRun.waitFor(() -> AppRun.find(masked) != null));

        Activity pwd = AppRun.clickText("修改密码");
        assertTrue(pwd instanceof ChangePwdActivity);
        AppRun.type(pwd, R.id.et_one, "wrongold1");
        AppRun.type(pwd, R.id.et_two, "newsecret1");
        AppRun.type(pwd, R.id.et_three, "newsecret2");
        AppRun.clickText("确认修改密码");
        assertTrue(ShadowToast.showedToast("新密码输入不一致"));

        AppRun.type(pwd, R.id.et_three, "newsecret1");
        AppRun.clickText("确认修改密码");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("原密码错误")));
        assertEquals(MD5Descode.Md5(AppRun.PASSWORD + me.phone), me.password);

        AppRun.type(pwd, R.id.et_one, AppRun.PASSWORD);
        AppRun.clickText("确认修改密码");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("修改成功！")));
        assertEquals(MD5Descode.Md5("newsecret1" + me.phone), me.password);
        assertNull(JApplication.userDataInfo);
        // Signed out, the user logs in again with the new password.
        Activity login = AppRun.follow();
        assertTrue(login instanceof com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity);
        com.lorroro.zxbb.ui.activity.registerAndLogin.LoginTest.submit(login, me.phone, "newsecret1");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof HomepageActivity));
    }

    @Test
    public void deletesTheAccountFromTheAboutPage() {
        SettingsTest.settings("再见");
        String uid = AppRun.me().uid;
        Activity about = AppRun.clickText("关于");
        assertTrue(about instanceof AccountSafeActivity);
        assertTrue(AppRun.texts().contains("社区公约"));
        assertFalse(AppRun.texts().contains("修改密码"));
        about.findViewById(R.id.ll_icon).performLongClick();
        AppRun.clickText("取消");
        synchronized (Db.class) {
            assertTrue(Db.user(uid) != null);
        }
        about.findViewById(R.id.ll_icon).performLongClick();
        AppRun.clickText("发送申请");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("发送成功")));
        synchronized (Db.class) {
            assertNull(Db.user(uid));
        }
    }
}
