package com.lorroro.zxbb.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.shareHouse.ShareHouseActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Db;
import server.Guide;

/** App links inside a web page open the screens they name (through ModuleSwticher and InteriorRouter). */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {
    /**
     * Closes the running app after the test, so each test starts with a fresh one.
     */
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void linksInAPageOpenTheirScreens() {
        AppRun.login("链接读者");
        // LinkedHashMap keeps the links in the order they were put, so they are checked in that
        // order and a failure names the link.
        Map<String, Class<?>> links = new LinkedHashMap<>();
        // The server's maps are read while holding the Db.class lock.
        synchronized (Db.class) {
            links.put("hhz://question:" + Db.questions.keySet().iterator().next(), TalkDetailActivity.class);
            links.put("hhz://answer:" + Db.answers.keySet().iterator().next(), AnswerActivity.class);
            links.put("hhz://article:" + Db.articles.keySet().iterator().next(), ArticleDetailsActivity.class);
            links.put("hhz://blank:" + Db.blanks.keySet().iterator().next(), RichEditorDetailsActivity.class);
            links.put("hhz://guide:" + Guide.guides.keySet().iterator().next(), LiveGuideDetailsActivity.class);
            // The user link uses the uid of the author of the first question.
            links.put("hhz://user:" + Db.questions.values().iterator().next().get("uid"), UserCenterActivity.class);
            // This link carries no value after the colon.
            links.put("hhz://shaijia_fiterparams:", ShareHouseActivity.class);
        }
        String page = Constant.URL_WEB_MAIN + "h5_specialDetail/?guide_id=0";
        for (Map.Entry<String, Class<?>> link : links.entrySet()) {
            // Each link gets a newly opened page screen; the page address travels encoded in the
            // url parameter of the https link.
            Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?url=" + Uri.encode(page))));
            WebView wv = a.findViewById(R.id.cut_price_main_wv);
            WebViewClient client = shadowOf(wv).getWebViewClient();
            // A true return means the WebView does not load the link itself; AppRun.follow() then
            // gives the activity it started.
            assertTrue(link.getKey(), client.shouldOverrideUrlLoading(wv, link.getKey()));
            assertEquals(link.getKey(), link.getValue(), AppRun.follow().getClass());
            // The reader stays a moment on the screen before the next link.
            AppRun.idleFor(500);
        }
    }
}
