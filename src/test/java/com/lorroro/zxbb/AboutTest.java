package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.CheckNetActivity;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.SettingsTest;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.utils.Constant;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.Debug;

/** The site's pages of settings and about, the about page's contact page, its hidden debug dialog and its hidden events entry. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @After
    public void tearDown() {
        Constant.URL_MAIN = BuildConfig.URL_MAIN;
        Constant.URL_FMAIN = BuildConfig.URL_FMAIN;
        Constant.URL_YMAIN = BuildConfig.URL_YMAIN;
        Constant.URL_CMAIN = BuildConfig.URL_CMAIN;
        RetrofitFactory.retrofit = RetrofitFactory.retrofitFastJson = RetrofitFactory.retrofitFapi = RetrofitFactory.retrofitYapi = RetrofitFactory.retrofitCapi = null;
        AppRun.close();
    }

    static Activity about(String nick) {
        SettingsTest.settings(nick);
        Activity about = AppRun.clickText("关于");
        assertTrue(about instanceof AccountSafeActivity);
        return about;
    }

    /** Taps the entry and checks that the page the web screen loads is served with that title. */
    static void sitePage(String entry) throws Exception {
        Activity web = AppRun.clickText(entry);
        assertTrue(web instanceof MutiActionWebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.cut_price_main_wv)).getLastLoadedUrl();
        assertEquals(entry, Jsoup.connect(url).get().title());
        web.finish();
        AppRun.follow();
    }

    @Test
    public void settingsAndAboutOpenTheSitePages() throws Exception {
        SettingsTest.settings("读协议");
        sitePage("升级为认证用户");
        AppRun.clickText("关于");
        sitePage("用户协议");
        sitePage("社区公约");
    }

    static void tap(View v, int times) {
        for (int i = 0; i < times; i++) v.performClick();
        AppRun.settle();
    }

    @Test
    public void contactUsOffersToCallTheServiceDesk() {
        about("联系");
        Activity contact = AppRun.clickText("联系我们");
        assertTrue(contact instanceof ContactUsActivity);
        assertTrue(AppRun.texts().contains("service@homeapp.example"));
        AppRun.clickText("010-00000000");
        AppRun.click(AppRun.find("呼叫"));
        Intent dial = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());
    }

    @Test
    public void fiveTapsShowTheDebugDialogForDebugUsers() {
        Activity about = about("调试员");
        synchronized (Db.class) {
            Debug.debugUsers.add(AppRun.me().uid);
        }
        tap(about.findViewById(R.id.vh_iv_right), 4);
        assertTrue(AppRun.find(AppRun.me().uid) == null);
        tap(about.findViewById(R.id.vh_iv_right), 1);
        assertTrue(AppRun.waitFor(() -> AppRun.find(AppRun.me().uid) != null));

        CheckBox http = (CheckBox) AppRun.find("使用测试环境");
        http.setChecked(true);
        assertEquals("http://nosapi.test.example/index.php/Home/", Constant.URL_MAIN);
        Activity check = AppRun.clickText("网络检测");
        assertTrue(check instanceof CheckNetActivity);
        assertTrue(AppRun.waitFor(() -> String.valueOf(((android.widget.TextView) check.findViewById(R.id.tvResult)).getText()).contains("网络接口畅通")));
        assertTrue(hostsOfClients().contains("nosapi.test.example"));

        check.finish();
        AppRun.follow();
        http.setChecked(false);
        assertEquals("https://api.prod.example/index.php/Home/", Constant.URL_MAIN);
        Activity again = AppRun.clickText("网络检测");
        assertTrue(AppRun.waitFor(() -> String.valueOf(((android.widget.TextView) again.findViewById(R.id.tvResult)).getText()).contains("网络接口畅通")));
        // Switching back takes effect: no client still goes to the test hosts.
        assertFalse(hostsOfClients(), hostsOfClients().contains("test.example"));
    }

    static String hostsOfClients() {
        StringBuilder b = new StringBuilder();
        for (retrofit2.Retrofit r : new retrofit2.Retrofit[]{RetrofitFactory.retrofit, RetrofitFactory.retrofitFastJson, RetrofitFactory.retrofitFapi,
                RetrofitFactory.retrofitYapi, RetrofitFactory.retrofitCapi}) {
            if (r != null) b.append(r.baseUrl().host()).append(' ');
        }
        return b.toString();
    }

    @Test
    public void eightTapsOnTheLogoOpenTheEvents() {
        Activity about = about("活动迷");
        tap(about.findViewById(R.id.ll_icon), 7);
        assertFalse(AppRun.follow() instanceof ClubActivity);
        tap(about.findViewById(R.id.ll_icon), 1);
        Activity club = AppRun.follow();
        assertTrue(club instanceof ClubActivity);
        assertTrue(AppRun.texts().contains("有趣活动"));
    }
}
