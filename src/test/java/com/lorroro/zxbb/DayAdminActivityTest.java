package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroro.zxbb.entity.HZUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class DayAdminActivityTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** The row of the list that shows nick, or null. */
    static View row(ListView list, String nick) {
        // Only the list's child views are searched, which are the rows laid out now. A row that is
        // not laid out yet gives null, so callers poll through AppRun.waitFor until it appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_u_name);
            if (name != null && nick.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** An empty followed feed leads to the recommended users, most followed first; one is followed from there. */
    @Test
    public void recommendedUsersAreFollowedFromTheFeed() {
        User bob = AppRun.register("Bob"), carl = AppRun.register("Carl");
        // Both sides of the relation are written in one locked block: Carl follows Bob and Bob
        // gains Carl as a fan. That gives Bob one fan and Carl none, which decides the order
        // checked below.
        synchronized (Db.class) {
            carl.following.add(bob.uid);
            bob.fans.add(carl.uid);
        }
        AppRun.login("Amy");
        AppRun.clickText("全部");
        AppRun.clickText("关注");
        assertTrue(AppRun.waitFor(() -> AppRun.find("安家社区有很多有趣的人值得你去关注，来这里看看吧") != null));
        Activity admin = AppRun.clickText("安家社区有很多有趣的人值得你去关注，来这里看看吧");
        assertTrue(admin instanceof DayAdminActivity);
        ListView list = admin.findViewById(R.id.listview);
        assertTrue(AppRun.waitFor(() -> row(list, "Bob") != null));
        assertTrue(AppRun.texts().contains("发现屋主"));
        // Bob has a fan: first; Carl is listed too, Amy herself is not
        java.util.List<String> uids = new java.util.ArrayList<>();
        // Null items are skipped, so uids holds the users in adapter order. With one fan against
        // none, Bob must come first.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) != null) uids.add(((HZUserInfo) list.getAdapter().getItem(i)).uid);
        assertEquals(bob.uid, uids.get(0));
        assertTrue(uids.contains(carl.uid));
        assertTrue(!uids.contains(AppRun.me().uid));

        // The wait checks both sides of the new follow on the server, under the same lock as the
        // writes.
        AppRun.click(row(list, "Bob").findViewById(R.id.iv_attention));
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return AppRun.me().following.contains(bob.uid) && bob.fans.contains(AppRun.me().uid);
            }
        }));
        // The first adapter item, Bob, must now carry is_follow 1.
        assertEquals(1, ((HZUserInfo) list.getAdapter().getItem(0)).is_follow);
    }

    /** The link hhz://open?brand=1 shows the brand list. */
    @Test
    public void brandLinkShowsTheBrands() {
        User brand = AppRun.register("宜家品牌");
        // The info type "1" is what puts this user in the brand list that the link below opens.
        synchronized (Db.class) {
            brand.info.put("type", "1");
        }
        AppRun.login("找品牌的人");
        Activity brands = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?brand=1")));
        // The activity's string is the failure message, so a wrong screen shows which class
        // opened.
        assertTrue(String.valueOf(brands), brands instanceof DayAdminActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> row(brands.findViewById(R.id.listview), "宜家品牌") != null));
        assertTrue(AppRun.texts().contains("发现品牌"));
    }
}
