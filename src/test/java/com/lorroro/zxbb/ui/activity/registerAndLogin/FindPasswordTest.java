/*
 * Resets a forgotten password from the login screen. 忘记密码 opens BindPhoneActivity titled 找回密码, and
 * the phone asks for a texted code. A wrong code is refused with a toast, while the right one
 * moves the same activity to its 重置登录密码 step. The new password is then stored as the MD5 of the
 * password and phone, and the activity finishes.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.utils.MD5Descode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Login;
import server.User;

/** A forgotten password is reset with a code texted to the phone, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void resetsThePasswordWithATextedCode() {
        User u = AppRun.register("忘性大");
        LoginTest.loginScreen();
        Activity bind = AppRun.clickText("忘记密码");
        assertTrue(bind instanceof BindPhoneActivity);
        assertEquals("找回密码", RegisterTest.title(bind, R.id.tvTitle));

        AppRun.type(bind, R.id.etTel, u.phone);
        AppRun.clickText("获取验证码");
        // The code is read back from the server only once it has been recorded for this phone.
        assertTrue(AppRun.waitFor(() -> Login.lastCode(u.phone) != null));
        // This picks a code that always differs from the texted one: 222222 if the real code is
        // 111111, else 111111.
        AppRun.type(bind, R.id.etCode, Login.lastCode(u.phone).equals("111111") ? "222222" : "111111");
        AppRun.clickText("下一步");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("验证码错误")));

        // The texted code goes into the same field, replacing the wrong one.
        AppRun.type(bind, R.id.etCode, Login.lastCode(u.phone));
        AppRun.clickText("下一步");
        assertTrue(AppRun.waitFor(() -> "重置登录密码".equals(RegisterTest.title(bind, R.id.tvTitle))));
        // RegisterTest.next types the new password into the step on top and taps its next button.
        RegisterTest.next(bind, R.id.etPassword, "another77");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("重置成功！")));
        assertTrue(bind.isFinishing());
        assertEquals(MD5Descode.Md5("another77" + u.phone), u.password);
    }
}
