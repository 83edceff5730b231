package com.lorroro.zxbb.push.xmPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.HostApp;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.Published;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import server.User;

/** On a Xiaomi phone the app uses Xiaomi's push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XMPushReceiverTest.XiaomiPhone.class)
public class XMPushReceiverTest {

    /** Host setup: the device is a Xiaomi phone. */
    public static class XiaomiPhone extends HostApp {
        @Override
        public void onCreate() {
            // Set before super.onCreate, so any check made while the application starts already
            // sees Xiaomi.
            ShadowBuild.setManufacturer("Xiaomi");
            super.onCreate();
        }
    }

    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void registersWithXiaomiAndOpensTheNotifiedScreen() {
        // Checked before any user exists, so the registration comes from application start and not
        // from login.
        assertNotNull(MiPushClient.getRegId(AppRun.app()));
        User bob = AppRun.register("Bob");
        String photo = Published.photo(bob, "小米推送的照片");
        AppRun.login("Amy");
        assertTrue(AppRun.app().getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE)
                .getStringSet("alias", java.util.Collections.emptySet()).contains(AppRun.me().uid));
        // The JPush alias stays unset on this device.
        assertNull(AppRun.app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));

        MiPushMessage message = new MiPushMessage();
        message.setContent("hhz://photo:" + photo);
        AppRun.app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppRun.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        AppRun.settle();
        Activity details = AppRun.follow();
        assertTrue(String.valueOf(details), details instanceof PhotoDetailsActivity);
        assertEquals(photo, details.getIntent().getStringExtra("photoId"));
    }

    /** A notification to the events opens the events list once. */
    @Test
    public void eventNotificationOpensTheEventsOnce() {
        AppRun.login("活动推送");
        MiPushMessage message = new MiPushMessage();
        message.setContent("hhz://event");
        AppRun.app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppRun.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        AppRun.settle();
        // getNextStartedActivity removes the intent from the queue, unlike peek.
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(ClubActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The queue is empty after the first intent, which shows the events list was started only
        // once.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }
}
