/*
 * Shares a guide as a long picture for Moments on a screen 1000dp tall, set through the h1000dp
 * qualifier. The test grants storage permissions, opens the guide through
 * LiveGuideDetailsActivityTest.openGuide, taps share and picks the long-picture option. It expects
 * CutLongActivity, one more "share:wxcircle_pic" count, a capture WebView loaded with the guide's
 * share URL, and the generating message on screen.
 */
package com.lorroro.zxbb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LiveGuideDetailsActivityTest;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Stats;

/** A guide shared as a long picture for WeChat Moments: the share is counted and the long page is loaded for capture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CutLongActivityTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void sharesAGuideAsALongPicture() throws Exception {
        AppRun.login("长图分享者");
        // Both storage permissions are granted up front, so the flow does not depend on a
        // permission dialog.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity guide = LiveGuideDetailsActivityTest.openGuide("小户型客厅的五个布置要点");
        // The share count is checked as a delta from this value.
        int before = Stats.count("share:wxcircle_pic");
        AppRun.click(guide.findViewById(R.id.tv_share));
        AppRun.settle();
        Activity a = AppRun.clickText("朋友圈长图");
        assertTrue(String.valueOf(a), a instanceof CutLongActivity);
        assertTrue(AppRun.waitFor(() -> Stats.count("share:wxcircle_pic") == before + 1));
        WebView capture = a.findViewById(R.id.wbCapture);
        String url = shadowOf(capture).getLastLoadedUrl();
        // The expected form is Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=" + id +
        // "&hz_dev=android&hz_share_plfm=wxcircle_pic". The guide id in between is not checked.
        assertTrue(url, url.startsWith(Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id="));
        assertTrue(url, url.endsWith("&hz_dev=android&hz_share_plfm=wxcircle_pic"));
        assertTrue(AppRun.texts().contains("努力生成中..."));
    }
}
