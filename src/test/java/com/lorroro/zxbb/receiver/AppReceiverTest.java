package com.lorroro.zxbb.receiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorroro.zxbb.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A message broadcast inside the app (as the volley requests and share callbacks send it) is shown as a toast. */
@RunWith(RobolectricTestRunner.class)
public class AppReceiverTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void showsTheBroadcastMessage() {
        AppRun.start();
        AppRun.app().sendBroadcast(new Intent("com.zhuqu.m.app.rceiver").putExtra("toast", "网络开小差了"));
        AppRun.settle();
        assertTrue(ShadowToast.showedToast("网络开小差了"));
    }
}
