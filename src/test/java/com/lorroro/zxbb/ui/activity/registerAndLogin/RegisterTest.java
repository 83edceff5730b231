/*
 * Drives phone registration through the app's stacked steps under Robolectric. registerScreen
 * starts the app and reaches the register screen. next fills a field on the topmost step and taps
 * its next button. title reads a view on that step, and user looks up a stored account while
 * holding the Db lock. The happy-path test chains phone, texted code and password, then checks the
 * stored hash and the current uid. The refusal test checks that a short number gets no code and
 * that a wrong code stops before the password step.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.IntroduceActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.utils.MD5Descode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.Login;
import server.User;

/** Register with a phone number, its texted code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    static Activity registerScreen() {
        Activity a = AppRun.start();
        // The intro screen may or may not come first on start; passing it must land on the
        // register screen, which the next line asserts.
        if (a instanceof IntroduceActivity) a = AppRun.passIntro(a);
        assertTrue(a instanceof RegisterAndLoginActivity);
        return a;
    }

    /** The step on top: steps are added one over another in fl_content. */
    static View step(Activity a) {
        ViewGroup content = a.findViewById(R.id.fl_content);
        // The last child is the step added most recently, so earlier steps stay underneath and are
        // never searched.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Types text into the field id of the step on top and taps its "next". */
    static void next(Activity a, int id, String text) {
        ((EditText) step(a).findViewById(id)).setText(text);
        AppRun.click(step(a).findViewById(R.id.tvNext));
        // Settling after the click lets posted work run, so the caller sees the next step or the
        // toast.
        AppRun.settle();
    }

    static String title(Activity a, int id) {
        View v = step(a).findViewById(id);
        // A missing view yields null rather than an exception, which lets a test assert that a
        // step was never reached.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static User user(String phone) {
        // Db is shared with the server code, so every read here holds the same class lock the
        // other tests hold when seeding it.
        synchronized (Db.class) {
            return Db.byPhone(phone);
        }
    }

    @Test
    public void registersWithTextedCodeThenAsksForTheProfile() {
        String phone = "13712345678";
        Activity a = registerScreen();
        next(a, R.id.etTel, phone);
        // The code step shows the number only after the request is handled, so this polls instead
        // of asserting at once.
        assertTrue(AppRun.waitFor(() -> phone.equals(title(a, R.id.tvPhoneNum))));
        next(a, R.id.etVerifyCode, Login.lastCode(phone));
        assertTrue(AppRun.waitFor(() -> "设置登录密码".equals(title(a, R.id.tvTitle))));
        next(a, R.id.etPassword, "newpass99");

        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof RegisterSetUserInfoActivity));
        User u = user(phone);
        assertNotNull(u);
        // The stored password is the MD5 of the password followed by the phone, here
        // Md5("newpass99" + "13712345678").
        assertEquals(MD5Descode.Md5("newpass99" + phone), u.password);
        assertEquals(u.uid, JApplication.getInstance().getCurrentUserUid());
    }

    @Test
    public void badNumberAndWrongCodeAreRefused() {
        String phone = "13712340000";
        Activity a = registerScreen();
        // Seven digits are refused with a toast, and no code is issued for that number, so
        // lastCode stays null.
        next(a, R.id.etTel, "1371234");
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        assertNull(Login.lastCode("1371234"));

        next(a, R.id.etTel, phone);
        assertTrue(AppRun.waitFor(() -> phone.equals(title(a, R.id.tvPhoneNum))));
        // Picks a code sure to differ from the issued one: if 111111 was issued, 222222 is sent,
        // and otherwise 111111.
        next(a, R.id.etVerifyCode, Login.lastCode(phone).equals("111111") ? "222222" : "111111");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("验证码错误")));
        // No password-step title means the flow stopped at the code step, and the next line
        // confirms no account was stored.
        assertNull(title(a, R.id.tvTitle));
        assertNull(user(phone));
    }
}
