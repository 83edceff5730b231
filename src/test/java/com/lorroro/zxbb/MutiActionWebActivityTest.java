/*
 * Opens MutiActionWebActivity through an https app link whose url parameter carries an encoded
 * page address. It checks what the screen's WebView loads and when its share button appears. It
 * also checks that an ordinary page link loads in the same WebView, with no new screen.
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

import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Db;
import server.Guide;

/** A web page opened from a link, with the share info that the page carries. */
@RunWith(RobolectricTestRunner.class)
public class MutiActionWebActivityTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void opensAPageAndSharesIt() {
        AppRun.login("网页读者");
        String id;
        synchronized (Db.class) {
            // Any guide will do, so the first key of the guide table is taken under the lock.
            id = Guide.guides.keySet().iterator().next();
        }
        String page = Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=" + id;
        // Uri.encode escapes the page address's "?", "=" and "/", so it travels as one url value
        // and must be loaded unchanged.
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?url=" + Uri.encode(page))));
        assertTrue(String.valueOf(a), a instanceof MutiActionWebActivity);
        WebView wv = a.findViewById(R.id.cut_price_main_wv);
        assertEquals(page, shadowOf(wv).getLastLoadedUrl());
        // The share button appears once the page's share_info has been read.
        assertTrue(AppRun.waitFor(() -> a.findViewById(R.id.ivMore).getVisibility() == View.VISIBLE));
        AppRun.click(a.findViewById(R.id.ivMore));
        AppRun.settle();
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains("微博"));
    }

    @Test
    public void aPlainLinkStaysInThePage() {
        AppRun.login("网页读者二");
        String page = Constant.URL_WEB_MAIN + "h5_specialDetail/?guide_id=0";
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?url=" + Uri.encode(page))));
        WebView wv = a.findViewById(R.id.cut_price_main_wv);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        String next = Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=1";
        // false means the WebView loads the URL itself, so the shadow's last URL becomes next.
        // AppRun.follow must still return the same screen.
        assertFalse(client.shouldOverrideUrlLoading(wv, next));
        assertEquals(next, shadowOf(wv).getLastLoadedUrl());
        assertEquals(a, AppRun.follow());
    }
}
