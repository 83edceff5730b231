/*
 * Robolectric tests that drive the app through AppRun against the in-process server.Db data. A
 * deep link opens the events list in ClubActivity, and tapping an event opens InjoyTabActivity
 * with its InjoyFragment. On the first visit a guide fragment appears, and a tap on it must both
 * remove it and record SHOW_JOIN_ACTIVITY_FIRST as false. A third test calls
 * ActivityDetailViewModel directly and checks that the latest and hot requests each reach only
 * their own observable. AppRun.close runs after every test.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.viewModel.ActivityDetailViewModel;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.widget.UserGuideView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.Db;
import server.Photos;
import server.User;

/** The events list, one event's page with its latest photos, and its first-visit guide. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** The events list, reached by the app's "event" link. */
    static Activity events(String nick) {
        AppRun.login(nick);
        // Db is changed while holding the Db class monitor, the same lock every other Db write in
        // these tests takes.
        synchronized (Db.class) {
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        Activity club = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?event=1")));
        assertTrue(club instanceof ClubActivity);
        return club;
    }

    @Test
    public void listsTheOpenEventsAndOpensOne() {
        // Stores one photo by a second user, with bytes from png(), before the viewer logs in and
        // opens the list.
        User other = AppRun.register("晒客厅的人");
        synchronized (Db.class) {
            Photos.add(other, Db.saveFile("living.png", "image/png", png()), "我家客厅", null, "1");
        }
        events("看活动");
        // waitFor returns a boolean that is asserted, so if the event title never appears the test
        // fails instead of going on.
        assertTrue(AppRun.waitFor(() -> AppRun.find("晒晒我家的客厅") != null));
        assertTrue(AppRun.texts().contains("小户型收纳大赛"));

        Activity event = AppRun.clickText("晒晒我家的客厅");
        assertTrue(event instanceof InjoyTabActivity);
        // Either the event's description or its title is accepted as proof that the event page has
        // loaded.
        assertTrue(AppRun.waitFor(() -> AppRun.find("上传你家客厅的照片，分享布置心得。") != null || AppRun.texts().contains("晒晒我家的客厅")));
        assertTrue(AppRun.texts().contains("最新"));
        // InjoyFragment is registered under its simple class name as the tag, so it is looked up
        // by that name.
        InjoyFragment page = (InjoyFragment) ((FragmentActivity) event).getSupportFragmentManager().findFragmentByTag(InjoyFragment.class.getSimpleName());
        assertNotNull(page);
    }

    @Test
    public void theFirstVisitShowsTheJoinGuideOnce() {
        // Robolectric starts each test with empty shared preferences, so SHOW_JOIN_ACTIVITY_FIRST
        // is still at its default and the guide is expected.
        events("新来的");
        AppRun.waitFor(() -> AppRun.find("晒晒我家的客厅") != null);
        FragmentActivity event = (FragmentActivity) AppRun.clickText("晒晒我家的客厅");
        assertTrue(AppRun.waitFor(() -> event.getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null));
        // Gives the app 200 ms of idle time after the guide fragment appears, before the view tree
        // is searched for its UserGuideView.
        AppRun.idleFor(200);
        UserGuideView guide = findGuide((ViewGroup) event.getWindow().getDecorView());
        assertNotNull(guide);
        // The guide's second child is the one clicked; afterwards the fragment must be gone and
        // the flag stored.
        guide.getChildAt(1).performClick();
        AppRun.settle();
        assertNull(event.getSupportFragmentManager().findFragmentByTag("user_guide_tag"));
        // The flag is read with a default of true, so a key that was never written would fail the
        // check just as a stored true would.
        assertFalse(SharedPrefenceUtil.getBoolean(event, SharedPrefenceUtil.SHOW_JOIN_ACTIVITY_FIRST, true));
    }

    /** An event's latest and hot photo pages each reach the observers of their own list. */
    @Test
    public void latestAndHotPagesReachTheirOwnLists() {
        ActivityDetailViewModel model = new ActivityDetailViewModel();
        // A CopyOnWriteArrayList is used because observer callbacks and the polling test thread
        // may touch the list at the same time.
        List<String> got = new CopyOnWriteArrayList<>();
        model.getLstestListObs.subscribe(o -> got.add("latest"));
        model.getHotListObs.subscribe(o -> got.add("hot"));
        // Waiting for exactly one entry before asking for the hot list makes the order of got show
        // which observable each request reached.
        model.getLatestList("", "1");
        assertTrue(AppRun.waitFor(() -> got.size() == 1));
        model.getHotList("", "1");
        assertTrue(AppRun.waitFor(() -> got.size() == 2));
        // If either request reached the other's observable, got would start with "hot" or read
        // "latest","latest", and the equality would fail.
        assertEquals(Arrays.asList("latest", "hot"), got);
    }

    /** A 400 x 300 picture as the camera would give it. */
    static byte[] png() {
        // A black 400 x 300 RGB image, encoded as PNG into memory with no file involved.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            // ImageIO.write declares IOException; it is wrapped in an AssertionError so the helper
            // needs no throws clause.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * Depth-first search of the view tree that returns the first UserGuideView found, or null if
     * there is none. It checks each child itself before descending into that child.
     */
    static UserGuideView findGuide(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof UserGuideView) return (UserGuideView) g.getChildAt(i);
            if (g.getChildAt(i) instanceof ViewGroup) {
                UserGuideView v = findGuide((ViewGroup) g.getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
