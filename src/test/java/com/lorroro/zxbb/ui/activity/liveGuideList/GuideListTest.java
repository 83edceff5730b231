/*
 * Tests of the guide list opened from a web link whose guide_filtertag is empty. First every guide
 * is listed; the "厨房" tab then narrows the list, and the search box opens GuideSearchActivity with
 * only the matching guide. A second test removes banner "2" from the seeded Db data, taps the
 * banner image and expects the same activity to stay on top. It puts the seed back in a finally
 * block. The class runs on a 1000dp-tall screen set through its qualifiers.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Db;

/** Guides listed by tag tab, and searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GuideListTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void browsesGuidesByTagAndSearchesThem() {
        AppRun.login("指南读者");
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?guide_filtertag=")));
        assertTrue(String.valueOf(a), a instanceof GuideActivity);
        // Each assertion carries the current screen texts as its message, so a failure shows what
        // was actually on screen.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("小户型客厅的五个布置要点")));
        assertTrue(AppRun.texts().contains("厨房收纳指南"));

        AppRun.click(AppRun.find("厨房"));
        // The tab is judged applied once the living-room guide disappears; the kitchen guide must
        // still be listed after that.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !AppRun.texts().contains("小户型客厅的五个布置要点")));
        assertTrue(AppRun.texts().contains("厨房收纳指南"));

        // The header's right icon is clicked before text is typed into et_search and tvSearch is
        // pressed.
        AppRun.click(a.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        AppRun.type(a, R.id.et_search, "客厅");
        AppRun.click(a.findViewById(R.id.tvSearch));
        Activity found = AppRun.follow();
        assertTrue(String.valueOf(found), found instanceof GuideSearchActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("小户型客厅的五个布置要点")));
        assertFalse(AppRun.texts().contains("厨房收纳指南"));
    }

    @Test
    public void aTapOnTheBannerWithNoBannerToShowDoesNothing() {
        Object banners;
        synchronized (Db.class) {
            // The removed value is kept so the finally block can restore it, because the seed map
            // is static data that later tests read too.
            banners = Db.seedMap("banners").remove("2");
        }
        try {
            AppRun.login("没有横幅的读者");
            Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?guide_filtertag=")));
            assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("厨房收纳指南")));
            AppRun.settle();
            a.findViewById(R.id.ivPhoto).performClick();
            AppRun.settle();
            // With no banner to show, the tap must start nothing, so the guide list is still the
            // top activity.
            assertEquals(a, AppRun.top());
        } finally {
            synchronized (Db.class) {
                // If there was no entry "2" to begin with, remove returned null and null is put
                // back under that key.
                Db.seedMap("banners").put("2", banners);
            }
        }
    }
}
