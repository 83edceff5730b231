/*
 * Opens RichEditorDetailsActivity for a diary through an https app link. The first test checks the
 * loaded URL and the served HTML, then favourites the diary. It also checks that an hhz link
 * inside the page opens the topic screen instead of loading. The second test puts a diary owned by
 * the logged-in user into the server's data and deletes it through the screen's menu.
 */
package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Db;
import server.InteractionFavorite;

/** A diary read in its page and favourited; an app link in the page opens its screen; one's own diary deleted. */
@RunWith(RobolectricTestRunner.class)
public class RichEditorDetailsActivityTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Finds the diary's blank_id by title under the Db.class lock. If no diary matches, the test
     * fails with the title as its message.
     */
    static String blank(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> b : Db.blanks.values()) if (title.equals(b.get("title"))) return (String) b.get("blank_id");
        }
        throw new AssertionError(title);
    }

    static Activity open(String id) {
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?blank=" + id)));
    }

    @Test
    public void readsADiaryAndFollowsItsLinks() throws Exception {
        AppRun.login("日记读者");
        String id = blank("我的装修日记：水电篇");
        Activity a = open(id);
        assertTrue(String.valueOf(a), a instanceof RichEditorDetailsActivity);
        WebView wv = a.findViewById(R.id.cut_price_main_wv);
        String url = shadowOf(wv).getLastLoadedUrl();
        // A diary page is the web base plus blank_detail/, the id and ".html".
        assertEquals(Constant.URL_WEB_MAIN + "blank_detail/" + id + ".html", url);
        String html = LiveGuideDetailsActivityTest.page(url);
        assertTrue(html, html.contains("今天水电验收完毕。"));
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // Only the finish callback is fired. That alone must hide the loading text.
        client.onPageFinished(wv, url);
        assertEquals(View.GONE, a.findViewById(R.id.loading_tv).getVisibility());

        AppRun.click(a.findViewById(R.id.tv_private));
        assertTrue(AppRun.waitFor(() -> InteractionFavorite.has(AppRun.me(), id)));

        assertTrue(html, html.contains("href=\"hhz://topic\""));
        assertTrue(client.shouldOverrideUrlLoading(wv, "hhz://topic"));
        assertTrue(String.valueOf(AppRun.top()), AppRun.follow() instanceof DiscoveryTopicActivity);
    }

    @Test
    public void deletesOwnDiary() {
        AppRun.login("日记作者");
        String id;
        synchronized (Db.class) {
            // The new diary gets a fresh id, used as both blank_id and bid, with the logged-in
            // user as owner and status "1".
            id = Db.id();
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("blank_id", id);
            b.put("bid", id);
            b.put("uid", AppRun.me().uid);
            b.put("title", "刚写的日记");
            b.put("content", "<p>今天买了沙发。</p>");
            b.put("status", "1");
            Db.blanks.put(id, b);
        }
        Activity a = open(id);
        // A click listener on the favourite button is taken as the sign the diary has loaded,
        // before the right-hand menu is opened.
        assertTrue(AppRun.waitFor(() -> a.findViewById(R.id.tv_private).hasOnClickListeners()));
        AppRun.click(a.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        AppRun.clickText("删除整屋");
        AppRun.clickText("删除");
        // Deletion must both finish the screen and remove the entry from the server's table.
        assertTrue(AppRun.waitFor(a::isFinishing));
        synchronized (Db.class) {
            assertFalse(Db.blanks.containsKey(id));
        }
    }
}
