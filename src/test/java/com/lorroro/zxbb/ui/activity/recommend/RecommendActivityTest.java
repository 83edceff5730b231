/*
 * Drives the recommendation screen from the home page's 今日封面 entry and checks what each day's
 * photo grid holds. The test seeds the fake server first. It publishes three photos, rewrites one
 * photo's time and its feed entries to a day earlier, and gives one of today's photos a like so
 * that like order can be seen. grid finds a day's child fragment by the text of its date label,
 * and day reads the RowsInfo ids from that grid's adapter. The test then opens a photo, checks its
 * page, and goes from collecting through idea book creation and back with a result.
 */
package com.lorroro.zxbb.ui.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.fragment.RecommendFragment;
import com.lorroro.zxbb.ui.activity.ideabook.CreateIdeaBookActivity;
import com.lorroro.zxbb.ui.activity.homepage.Published;
import com.lorroro.zxbb.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Db;
import server.InteractionLike;
import server.Photos;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    /** The photo grid of the day shown as date, or null when that day is not loaded. */
    static GridView grid(FragmentActivity a, String date) {
        // The fragment is looked up by its simple class name as tag; if none was added under that
        // tag, recommend is null and the next line throws.
        Fragment recommend = a.getSupportFragmentManager().findFragmentByTag(RecommendFragment.class.getSimpleName());
        // A day's fragment with no view yet is skipped, so a day that has not been created counts
        // as not loaded; the date label decides which day a grid belongs to.
        for (Fragment f : recommend.getChildFragmentManager().getFragments())
            if (f.getView() != null && date.equals(((TextView) f.getView().findViewById(R.id.tv_date)).getText().toString())) return f.getView().findViewById(R.id.gridView);
        // Returning null instead of failing lets callers poll with AppRun.waitFor until the day
        // appears.
        return null;
    }

    /** The ids in the photo grid of the day shown as date, or null when that day is not loaded. */
    static List<String> day(FragmentActivity a, String date) {
        GridView grid = grid(a, date);
        if (grid == null) return null;
        List<String> ids = new ArrayList<>();
        // Ids come from the adapter, not from the grid's children, so items that are not drawn are
        // counted too; every adapter item must be a RowsInfo or the cast fails.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) ids.add(((RowsInfo) grid.getAdapter().getItem(i)).id);
        return ids;
    }

    /** The day's cover opens the photos of the day, most liked first, and the day before; a photo opens big with its user's name, description and counts shown. */
    @Test
    public void todayCoverOpensPhotosOfTheDay() {
        User bob = AppRun.register("Bob"), eve = AppRun.register("Eve");
        // This photo is published now and only then moved to the day before, since publishing
        // stamps the current time.
        String old = Published.photo(bob, "昨天的照片");
        synchronized (Db.class) {
            // 86400 is one day in seconds, so Db.now() is read here as seconds.
            long yesterday = Db.now() - 86400;
            Photos.photos.get(old).put("time", yesterday);
            // The feed entries for this photo are moved as well, so the photo record and the feed
            // agree on the day.
            for (Map<String, Object> e : Db.feed) if (old.equals(e.get("obj_id"))) e.put("time", yesterday);
        }
        // first is published before second, and both stay on today.
        String first = Published.photo(bob, "今天一"), second = Published.photo(bob, "今天二");
        synchronized (Db.class) {
            // Eve's like leaves first with one like and second with none, so the expected order
            // first, second follows from the like counts.
            InteractionLike.likes.computeIfAbsent(first, k -> new java.util.LinkedHashSet<>()).add(eve.uid);
        }
        AppRun.login("Amy");
        // Amy sees the home page labelled with today's date, TimeUtil.getData(0); getData(1) is
        // used below for the day before.
        assertTrue(AppRun.texts().contains(TimeUtil.getData(0)));
        FragmentActivity recommend = (FragmentActivity) AppRun.clickText("今日封面");
        assertTrue(recommend instanceof RecommendActivity);
        // Waits until the day before has a grid; the lines below then read today's grid without
        // waiting.
        assertTrue(AppRun.waitFor(() -> day(recommend, TimeUtil.getData(1)) != null));
        List<String> today = day(recommend, TimeUtil.getData(0));
        assertEquals(first, today.get(0));
        assertEquals(2, today.size());
        assertEquals(second, today.get(1));
        assertEquals(java.util.Collections.singletonList(old), day(recommend, TimeUtil.getData(1)));
        // Child 0 is the most liked photo, first.
        AppRun.click(grid(recommend, TimeUtil.getData(0)).getChildAt(0));
        // The shown texts are the failure message, so a failed wait shows what was on screen.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("Bob")));
        AppRun.settle();
        View page = AppRun.find("今天一");
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        // getGlobalVisibleRect is true only when some part of the view is on screen.
        for (int id : new int[]{R.id.iv_photo, R.id.tv_u_name, R.id.tv_photo_describe, R.id.tv_collect_num, R.id.tv_comm_num, R.id.tv_private_num, R.id.tv_share_num})
            assertTrue(page.findViewById(id).getGlobalVisibleRect(new Rect()));

        // Collecting offers a new idea book; leaving that screen with back hands the recommendation a result without data.
        AppRun.click(page.findViewById(R.id.tv_private_num));
        assertTrue(AppRun.waitFor(() -> AppRun.find("创建灵感集") != null));
        Activity create = AppRun.clickText("创建灵感集");
        assertTrue(create instanceof CreateIdeaBookActivity);
        // Back leaves the creation screen without setting result data.
        create.onBackPressed();
        // Robolectric does not deliver activity results by itself, so the create screen's result
        // code and intent are handed to the recommendation screen by hand.
        shadowOf(recommend).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // The recommendation screen is still on top after handling a result with no data.
        assertTrue(AppRun.follow() == recommend);
    }
}
