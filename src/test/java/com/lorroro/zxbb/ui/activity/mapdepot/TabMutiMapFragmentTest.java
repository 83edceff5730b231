/*
 * Bob publishes three photos, two mentioning 卧室 and one mentioning 厨房. Amy then logs in and opens
 * the gallery, whose tabs must read 推荐 first and then the tags by photo count: 卧室 (2) before 厨房
 * (1). Selecting the 卧室 tab must leave exactly two content items in the adapter, with the kitchen
 * photo gone.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.Published;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class TabMutiMapFragmentTest {

    /** The gallery's tabs are the hot tags, most photos first; a tab lists the photos carrying its tag. */
    @Test
    public void galleryTabsFilterPhotosByHotTag() {
        User bob = AppRun.register("Bob");
        Published.photo(bob, "我家的卧室");
        Published.photo(bob, "卧室改造");
        Published.photo(bob, "厨房一角");
        FragmentActivity home = (FragmentActivity) AppRun.login("Amy");
        AppRun.clickText("图库");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The count must pass 2 before the tab at index 2 can be read without getTabAt returning
        // null.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() > 2));
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("卧室", tabs.getTabAt(1).getText());
        assertEquals("厨房", tabs.getTabAt(2).getText());
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("厨房一角")));

        tabs.getTabAt(1).select();
        BaseMultipleItemAdapter photos = (BaseMultipleItemAdapter) ((RecyclerView) home.findViewById(R.id.recycleView)).getAdapter();
        // Waits until the screen text and the adapter's content count both reflect the filter,
        // because the list may redraw before or after the adapter is refilled.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("卧室改造") && photos.getContentItemCount() == 2));
        assertFalse(AppRun.texts().contains("厨房一角"));
    }
}
