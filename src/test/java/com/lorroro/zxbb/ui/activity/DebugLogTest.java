/*
 * Turns on debug mode with five taps on the logo during a cold start, then shakes the phone to
 * open ShowDebugLogActivity. The log text must contain a request path, and debug mode must be off
 * again afterwards. shake() feeds simulated accelerometer events to the registered listeners. The
 * test marks the user's first-run setup as done on the server side, so the logo screen goes on to
 * HomepageActivity. tearDown clears the debug flag on the application instance, so a failed run
 * does not leave it on.
 */
package com.lorroro.zxbb.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

import server.Db;

/** Five quick taps on the start logo turn on debug mode; shaking the phone then shows the log. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
    @After
    public void tearDown() {
        JApplication.getInstance().setCustomDebugMode(false);
        AppRun.close();
    }

    /** The phone is shaken once: strong accelerations for a quarter of a second. */
    static void shake() {
        SensorManager sm = (SensorManager) AppRun.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        long t = System.nanoTime();
        // i runs from 0 to 10, giving 11 events 25 ms apart, which covers 250 ms. x swings between
        // +30 and -30 while y and z stay at 20, so each reading's magnitude is about 41.2.
        for (int i = 0; i <= 10; i++) {
            SensorEvent e = SensorEventBuilder.newBuilder()
                    .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{i % 2 == 0 ? 30f : -30f, 20f, 20f})
                    .setTimestamp(t + i * 25_000_000L).build();
            shadow.sendSensorEventToListeners(e);
        }
        // Lets the listeners' follow-up work run before the caller looks for a started activity.
        AppRun.settle();
    }

    @Test
    public void logoTapsThenShakeShowTheRequestLog() {
        // The phone has an accelerometer.
        shadowOf((SensorManager) AppRun.app().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AppRun.login("调试");
        // Db is changed under its class lock. decoration_status "1" and tag "1" mark the first-run
        // setup as done, as in SettingsTest.settings.
        synchronized (Db.class) {
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        // The running app is closed, and LogoActivity is built with a launcher intent as a cold
        // start.
        AppRun.close();
        ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        for (int i = 0; i < 5; i++) logo.get().findViewById(R.id.ivLogo).performClick();
        // Five taps must be enough to switch debug mode on, before the logo screen moves on.
        assertTrue(JApplication.getInstance().isCustomDebugMode());
        // Advances time by 1600 so that the logo screen can hand over to the home screen.
        AppRun.idleFor(1600);
        Activity home = AppRun.follow();
        assertTrue(home instanceof HomepageActivity);
        AppRun.settle();

        shake();
        Activity log = AppRun.follow();
        assertTrue(log instanceof ShowDebugLogActivity);
        // The log is laid out as a ScrollView, the first child of the content frame, holding a
        // TextView as its own first child.
        ScrollView sv = (ScrollView) ((android.view.ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) sv.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("index.php/Home/"));
        // Opening the log also turns debug mode off.
        assertFalse(JApplication.getInstance().isCustomDebugMode());
    }
}
