package com.lorroro.zxbb.push.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.Published;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import server.Stats;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @After
    public void close() {
        AppRun.close();
    }

    /** A notification as the JPush SDK broadcasts it to the app, with the payload (extras) it carries. */
    static void deliver(String action, String pushId, String link) {
        // setPackage keeps the broadcast to receivers in this app, and the notification id and
        // title are fixed for every delivery.
        AppRun.app().sendBroadcast(new Intent(action).setPackage(AppRun.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_id\":\"" + pushId + "\",\"link\":\"" + link + "\"}"));
    }

    /** The logged-in device is registered (alias, version tag); a notification is counted and opens its screen. */
    @Test
    public void notificationIsCountedAndOpensItsScreen() {
        User bob = AppRun.register("Bob");
        String photo = Published.photo(bob, "推送的照片");
        AppRun.login("Amy");
        SharedPreferences jpush = AppRun.app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // Login must set the JPush alias to the user's uid and the tags to exactly the one tag
        // "2.6.".
        assertEquals(AppRun.me().uid, jpush.getString("alias", null));
        assertEquals(Collections.singleton("2.6."), jpush.getStringSet("tags", null));

        // The counts are checked as deltas from these baselines, so anything counted earlier does
        // not affect the result.
        int arrived = Stats.count("push_arrive"), opened = Stats.count("push_open");
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "p1", "hhz://photo:" + photo);
        AppRun.settle();
        // A received notification raises only push_arrive. push_open is checked after the tap
        // below.
        assertTrue(AppRun.waitFor(() -> Stats.count("push_arrive") == arrived + 1));
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "p1", "hhz://photo:" + photo);
        Activity details = AppRun.follow();
        assertTrue(String.valueOf(details), details instanceof PhotoDetailsActivity);
        assertEquals(photo, details.getIntent().getStringExtra("photoId"));
        assertTrue(AppRun.waitFor(() -> Stats.count("push_open") == opened + 1));
    }

    /** A notification to the main screen starts the app from its launcher when it is in the background. */
    @Test
    public void homeNotificationStartsTheAppWhenInBackground() {
        AppRun.login("Ann");
        // A process entry for the app's package with pid 1 and no package list. Marking it
        // IMPORTANCE_CACHED makes the app look backgrounded to any code that reads the running
        // processes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(AppRun.app().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) AppRun.app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "p2", "hhz://index");
        AppRun.settle();
        // peek leaves the intent on the queue; the test only inspects it.
        Intent started = shadowOf(AppRun.app()).peekNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A notification to a secure web page opens that page as sent. */
    @Test
    public void webPageNotificationKeepsItsAddress() {
        AppRun.login("网页推送");
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "p3", "hhz://url:https://api.homeapp.example/topic/5");
        AppRun.settle();
        Intent started = shadowOf(AppRun.app()).peekNextStartedActivity();
        assertEquals(MutiActionWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://api.homeapp.example/topic/5", started.getStringExtra("url"));
    }
}
