/*
 * Tests the special topic screens opened by link. The first test opens a topic in
 * SpecialItemActivity, fetches the page's HTML from a helper and hands it to the page's JavaScript
 * bridge by reflection. It then follows an hhz link through the WebViewClient to GuideActivity.
 * The second empties SpecialTopic.topics under the Db lock, checks that the loading view is
 * hidden, and restores the topics in finally.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LiveGuideDetailsActivityTest;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.SpecialItemActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Db;
import server.SpecialTopic;

/** The special topics, one opened in its page, and a link of the page followed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SpecialTopicTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void opensASpecialTopicAndItsLinks() throws Exception {
        AppRun.login("专题读者");
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?speciaIItem_list=")));
        assertTrue(String.valueOf(a), a instanceof SpecialTopicActivity);
        RecyclerView list = a.findViewById(R.id.rvFeeds);
        // The banner comes first, then one picture per topic.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2));
        AppRun.click(list.getChildAt(1).findViewById(R.id.ivPhoto));
        Activity item = AppRun.follow();
        assertTrue(String.valueOf(item), item instanceof SpecialItemActivity);

        WebView wv = item.findViewById(R.id.webview);
        // Robolectric's WebView renders nothing; its shadow only records the last loaded URL.
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.URL_WEB_MAIN + "h5_specialDetail/?guide_id="));
        // The HTML is fetched by a helper because the WebView itself never loads it.
        String html = LiveGuideDetailsActivityTest.page(url);
        assertTrue(html, html.contains("小户型专题"));
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // Page-finished is triggered by hand, as the WebView would after loading.
        client.onPageFinished(wv, url);
        Object bridge = shadowOf(wv).getJavascriptInterface("local_obj");
        // showSource is reached by reflection with setAccessible, since its class is not visible
        // here.
        Method showSource = bridge.getClass().getDeclaredMethod("showSource", String.class);
        showSource.setAccessible(true);
        showSource.invoke(bridge, html);
        AppRun.settle();

        assertTrue(html.contains("href=\"hhz://list:guide\""));
        // true means the app handles the hhz link itself, which starts GuideActivity.
        assertTrue(client.shouldOverrideUrlLoading(wv, "hhz://list:guide"));
        assertEquals(GuideActivity.class, AppRun.follow().getClass());
    }

    /** With no special topic at all, the list stops loading instead of spinning for ever. */
    @Test
    public void emptyTopicListStopsLoading() {
        AppRun.login("空专题读者");
        Map<String, Map<String, Object>> saved;
        synchronized (Db.class) {
            // The topics are copied before clearing so the finally block can put them back for
            // later tests.
            saved = new LinkedHashMap<>(SpecialTopic.topics);
            SpecialTopic.topics.clear();
        }
        try {
            Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?speciaIItem_list=")));
            assertTrue(String.valueOf(a), a instanceof SpecialTopicActivity);
            View loading = a.findViewById(R.id.loading_view);
            // An empty list must hide the loading view rather than leave it spinning.
            assertTrue(AppRun.waitFor(() -> loading.getVisibility() == View.GONE));
        } finally {
            synchronized (Db.class) {
                SpecialTopic.topics.putAll(saved);
            }
        }
    }
}
