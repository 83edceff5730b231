/*
 * Covers third-party sign-in from the login screen. me() returns the record of the current uid
 * while holding the Db lock. The Weibo test lands on BindPhoneActivity, binds a phone with a
 * texted code and a password, and reads the same record again. The WeChat test sees a toast
 * because no WeChat app is present, so it builds the SDK's auth response itself and starts
 * WXEntryActivity with it, which leads to the bind screen.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.Login;
import server.User;

/** Sign in with Weibo or WeChat; a new account then binds a phone and goes on to the profile. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    static User me() {
        synchronized (Db.class) {
            return Db.user(JApplication.getInstance().getCurrentUserUid());
        }
    }

    @Test
    public void weiboSignInThenBindsAPhone() {
        LoginTest.loginScreen();
        Activity bind = AppRun.clickText("微博");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof BindPhoneActivity));
        // Once the bind screen is reached, bind is pointed at the activity actually on top, not
        // the one returned by the click.
        bind = AppRun.top();
        // This same User object is read again at the end, so the phone and password checks see
        // changes made to this record.
        User u = me();
        assertNotNull(u.sina);
        assertEquals("绑定手机号", RegisterTest.title(bind, R.id.tvTitle));

        String phone = "13612345670";
        AppRun.type(bind, R.id.etTel, phone);
        AppRun.clickText("获取验证码");
        // The code request is handled asynchronously, so the test waits until a code exists before
        // typing it.
        assertTrue(AppRun.waitFor(() -> Login.lastCode(phone) != null));
        AppRun.type(bind, R.id.etCode, Login.lastCode(phone));
        AppRun.clickText("下一步");
        // bind is reassigned above and so cannot be captured by the lambdas; b is the effectively
        // final copy they use.
        Activity b = bind;
        assertTrue(AppRun.waitFor(() -> "设置登录密码".equals(RegisterTest.title(b, R.id.tvTitle))));
        RegisterTest.next(bind, R.id.etPassword, "weibo1234");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("绑定成功！")));
        // The bind screen finishes itself after the success toast.
        assertTrue(b.isFinishing());
        assertEquals(phone, u.phone);
        assertEquals(MD5Descode.Md5("weibo1234" + phone), u.password);
    }

    @Test
    public void weChatsAnswerSignsIn() {
        Activity login = LoginTest.loginScreen();
        AppRun.clickText("微信");
        // The Robolectric device has no WeChat app, so the tap only shows this toast and the test
        // plays WeChat's part below.
        assertTrue(ShadowToast.showedToast("未安装微信或微信版本过低"));

        // WeChat answers the authorisation request: its callback reaches WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // In the WeChat SDK an errCode of 0 means success, so the app goes on to use the returned
        // code.
        resp.errCode = 0;
        resp.code = "wx-code-4711";
        resp.state = "none";
        Bundle b = new Bundle();
        // toBundle writes the response fields under the keys the SDK reads back on the receiving
        // side.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent callback = new Intent(AppRun.app(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // setup runs create, start and resume, so WXEntryActivity handles the callback intent
        // right away.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        assertTrue(entry.isFinishing());

        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof BindPhoneActivity));
        User u = me();
        assertNotNull(u.weixin);
        // The login screen is either destroyed or covered by the bind screen; either shows that
        // the flow moved past it.
        assertTrue(login.isDestroyed() || AppRun.top() instanceof BindPhoneActivity);
    }
}
