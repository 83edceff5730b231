package com.lorroro.zxbb.push.gtPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.Published;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.User;

/** The main screen registers with Getui, which starts the app's push service with the device's client id. */
@RunWith(RobolectricTestRunner.class)
public class GTServiceTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** The intent with which the app's service of that class was started, or null. */
    private static Intent started(Class<?> service) {
        // Each call takes one entry off the queue, so intents for other services are dropped, and
        // a later call sees only services started after this one.
        Intent started;
        do {
            started = shadowOf(AppRun.app()).getNextStartedService();
        } while (started != null && !service.getName().equals(started.getComponent().getClassName()));
        // When the queue runs out with no match, null is returned, and callers assert on that.
        return started;
    }

    /** A Getui message as the SDK delivers it: it starts the registered intent service with the payload. */
    private static Activity deliver(String link) {
        // create() followed by startCommand(0, 1) runs onCreate and then onStartCommand with flags
        // 0 and start id 1. The link travels as its bytes in the platform's default charset.
        Robolectric.buildService(GTReceiverService.class, new Intent(AppRun.app(), GTReceiverService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, link.getBytes())).create().startCommand(0, 1);
        return AppRun.follow();
    }

    @Test
    public void homeStartsTheGetuiService() {
        AppRun.login("Amy");
        // The login alone must have started GTService, and it must carry a client id string.
        Intent started = started(GTService.class);
        assertNotNull(started);
        assertNotNull(started.getStringExtra(GTIntentService.EXTRA_CLIENT_ID));
    }

    @Test
    public void messageOpensThePhotoOrProfileItLinks() {
        // Bob and his photo are created before the reader logs in, so the link points at existing
        // content.
        User bob = AppRun.register("个推的人");
        String photo = Published.photo(bob, "个推的照片");
        AppRun.login("个推读者");
        // The receiver service must already have been started by login before any message is
        // delivered.
        assertNotNull(started(GTReceiverService.class));
        Activity details = deliver("hhz://photo:" + photo);
        assertTrue(String.valueOf(details), details instanceof PhotoDetailsActivity);
        assertEquals(photo, details.getIntent().getStringExtra("photoId"));
        // A second message goes through the same path, and a user link opens that user's profile
        // with the uid extra.
        Activity profile = deliver("hhz://user:" + bob.uid);
        assertTrue(String.valueOf(profile), profile instanceof UserCenterActivity);
        assertEquals(bob.uid, profile.getIntent().getStringExtra("uid"));
    }
}
