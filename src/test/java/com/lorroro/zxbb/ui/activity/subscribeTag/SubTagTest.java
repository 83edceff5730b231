/*
 * Drives the tag-subscription flow under Robolectric: a logged-in user taps the feed's subscribe
 * icon, must land on SubTagActivity, picks a tag once the groups load and confirms. The stored tag
 * set is then read while holding the lock on the Db class object, and the screen must be
 * finishing. AppRun is closed after each test.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SubTagTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** The feed's subscribe button lists the tag groups; a tag picked and "完成" stores the subscription. */
    @Test
    public void pickedTagIsSubscribed() {
        Activity home = AppRun.login("订阅者");
        AppRun.click(home.findViewById(R.id.ivSubscribe));
        Activity sub = AppRun.follow();
        assertTrue(sub.toString(), sub instanceof SubTagActivity);
        // Both a group title and a tag must be on screen before tapping, so the click does not
        // race the loading list.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("风格") && texts().contains("日式")));
        AppRun.clickText("日式");
        AppRun.clickText("完成");
        User me = AppRun.me();
        synchronized (Db.class) {
            assertTrue(me.tags.toString(), me.tags.contains("12"));
        }
        assertTrue(sub.isFinishing());
    }
}
