package com.lorroro.zxbb.ui.activity.qrCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.zbar.ZBarScannerView;
import server.Db;
import server.WebLogin;

/** The Me tab's scanner reads the web site's QR code and logs that web page in as the user. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {
    @After
    public void tearDown() {
        ZBarScannerView.setCodeInView(null);
        AppRun.close();
    }

    /** The user points the camera (allowed) at code from the Me tab's scan entry. */
    static Activity scan(String nick, String code) {
        Activity home = AppRun.login(nick);
        synchronized (Db.class) {
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        assertTrue(home instanceof HomepageActivity);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        ZBarScannerView.setCodeInView(code);
        AppRun.clickText("我的");
        AppRun.click(home.findViewById(R.id.tv_scan));
        return AppRun.follow();
    }

    @Test
    public void scanningTheWebPagesCodeLogsItIn() {
        String token = WebLogin.newCode();
        scan("扫码", "https://www.homeapp.example/login?token=" + token);
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("登录成功")));
        assertEquals(AppRun.me().uid, WebLogin.loggedIn(token));
        // The scanner closed itself: the Me tab is on top again.
        assertTrue(AppRun.follow() instanceof HomepageActivity);
    }

    @Test
    public void anUnknownCodeShowsScanFailed() {
        String token = WebLogin.newCode();
        scan("扫错", "not-a-login-code");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof TransLucentActivity));
        assertTrue(AppRun.texts().contains("扫描失败，请重试"));
        assertNull(WebLogin.loggedIn(token));
    }
}
