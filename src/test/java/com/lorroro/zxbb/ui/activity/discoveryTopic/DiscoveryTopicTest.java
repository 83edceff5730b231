/*
 * Opens the topic list through its link and checks that picking a recommended tag narrows the
 * questions shown.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic (question) list, filtered by a recommended tag. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTopicTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void browsesTopicsByTag() {
        AppRun.login("话题读者");
        // An empty topic value in the link opens the unfiltered list.
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?topic=")));
        assertTrue(String.valueOf(a), a instanceof DiscoveryTopicActivity);
        // Newest first, with the recommended tags above.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北欧风卧室选什么颜色的窗帘？")));
        assertTrue(AppRun.texts().contains("厨房收纳有什么好办法？"));

        // Tapping this tag must remove the first question and keep the second. The third question
        // must not appear either.
        AppRun.click(AppRun.find("厨房"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !AppRun.texts().contains("北欧风卧室选什么颜色的窗帘？")));
        assertTrue(AppRun.texts().contains("厨房收纳有什么好办法？"));
        assertFalse(AppRun.texts().contains("小客厅怎么布置显得大？"));
    }
}
