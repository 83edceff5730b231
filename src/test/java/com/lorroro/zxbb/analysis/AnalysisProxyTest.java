/*
 * Drives one logged-in session from the bottom tab to a Discovery banner and checks the records
 * that the Stats server keeps for each step. Stats.received is queried by a field name and a value
 * and yields the matching records as string maps. Each assertion first polls with AppRun.waitFor
 * until the list is non-empty and only then reads its first entry. The records checked are a tab
 * click, then a banner event whose parameters arrive as a JSON string, then the page view of the
 * screen the banner opened.
 */
package com.lorroro.zxbb.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.NewDiscoveryFragment;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.Stats;

@RunWith(RobolectricTestRunner.class)
public class AnalysisProxyTest {

    /** A tab click, a banner click (event with its parameters) and the page view it leads to reach the tracking hosts. */
    @Test
    public void clicksEventsAndPageViewsAreTracked() throws Exception {
        FragmentActivity home = (FragmentActivity) AppRun.login("Amy");
        AppRun.clickText("发现");
        // Waits for the tab click's record first, because get(0) on the next line would throw on
        // an empty list.
        assertTrue(AppRun.waitFor(() -> !Stats.received("object", "bottom-nav-media").isEmpty()));
        assertEquals("click", Stats.received("object", "bottom-nav-media").get(0).get("type"));

        // The Discovery fragment is found by the tag of its simple class name, and its banner
        // image is polled for because the view appears only after the tab switch has run.
        assertTrue(AppRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName())
                .getView().findViewById(R.id.imgView) != null));
        // The fragment and view are looked up again here, because the lambda above keeps no
        // reference.
        AppRun.click(home.getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName()).getView().findViewById(R.id.imgView));
        assertTrue(AppRun.follow() instanceof RecommendActivity);

        assertTrue(AppRun.waitFor(() -> !Stats.received("event", "banner_click").isEmpty()));
        Map<String, String> banner = Stats.received("event", "banner_click").get(0);
        // The banner event reaches the "sensorsdata/log" route, and its fields are carried in
        // "param" as JSON text, which is parsed below.
        assertEquals("sensorsdata/log", banner.get("route"));
        JSONObject params = new JSONObject(banner.get("param"));
        assertEquals("discovery_page_banner", params.getString("type"));
        assertEquals("1", params.getString("banner_id"));
        // For the first banner on the page, both banner_id and index are "1".
        assertEquals("1", params.getString("index"));

        assertTrue(AppRun.waitFor(() -> !Stats.received("current_page", "an_RecommendActivity").isEmpty()));
        List<Map<String, String>> views = Stats.received("current_page", "an_RecommendActivity");
        // pre_page names the home activity, so a page view records which screen led to it.
        assertEquals("page_view", views.get(0).get("event"));
        assertEquals("an_HomepageActivity", views.get(0).get("pre_page"));
    }
}
