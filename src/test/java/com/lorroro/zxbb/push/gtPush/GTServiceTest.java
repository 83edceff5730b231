package com.lorroro.zxbb.push.gtPush;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.lorroro.zxbb.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 85: the main screen registers with Getui, which starts the app's push service with the device's client id. */
@RunWith(RobolectricTestRunner.class)
public class GTServiceTest {
    @Test
    public void homeStartsTheGetuiService() {
        AppRun.login("Amy");
        Intent started;
        do {
            started = shadowOf(AppRun.app()).getNextStartedService();
        } while (started != null && !GTService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        assertNotNull(started.getStringExtra(GTIntentService.EXTRA_CLIENT_ID));
    }
}
