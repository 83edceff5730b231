package com.lorroro.zxbb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.IntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRequestUtilTest {

    /** On the first run the device registers (its ids and channel) and keeps the id the server gives it. */
    @Test
    public void firstRunRegistersTheDevice() {
        Context app = AppRun.app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity intro = AppRun.start();
        assertTrue(intro instanceof IntroduceActivity);
        assertTrue(AppRun.waitFor(() -> SharedPrefenceUtil.getString(app, "service_id") != null));

        // the server keeps the device under the ids sent: the same ids give the same device id
        String mac = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        String id = AppRun.post("AppInit/saveDeviceId", null, "imei", "a1b2c3d4e5f6", "mac", mac, "real_imei", "860000000000001", "type", "1")
                .optJSONObject("data").optString("device_id");
        assertEquals(id, SharedPrefenceUtil.getString(app, "service_id"));
    }
}
