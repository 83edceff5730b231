/*
 * Publishes an album picture with the caption "阳台一角" through the same screens as PublishPhotoTest,
 * then checks the share dialog the home screen shows after publishing. The dialog offers four
 * platforms. Choosing QQ hands the caption and a link to the published photo to the Tencent client
 * held by JApplication, and the dialog then closes.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.caption;
import static com.lorroro.zxbb.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import server.Db;
import server.Photos;
import server.User;

/** After a photo is published the main screen offers to share it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSuccessTest {

    @After
    public void close() {
        AppRun.close();
    }

    @Before
    public void device() throws Exception {
        PublishSteps.device("balcony.jpg", 800, 600);
    }

    @Test
    public void publishedPhotoIsOfferedForSharing() throws Exception {
        AppRun.login("晒阳台的人");
        PublishPhotoTest.wallToTagEditor();
        PublishSteps.open("继续");
        caption("阳台一角");
        AppRun.click(AppRun.find("发布"));
        until(() -> AppRun.top() instanceof HomepageActivity && AppRun.find("发布成功，分享给好友吧") != null);
        assertTrue(AppRun.waitFor(() -> AppRun.find("QQ") != null));
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(Arrays.asList("微信", "朋友圈", "微博", "QQ")));
        String photo;
        User me = AppRun.me();
        synchronized (Db.class) {
            // The photo id is read from the stored record so that the expected share link can be
            // built from it.
            photo = (String) Photos.of(me.uid).get(0).get("id");
        }

        AppRun.clickText("QQ");
        Bundle qq = JApplication.mTencent.getLastShare();
        assertEquals("阳台一角", qq.getString("title"));
        assertEquals("阳台一角", qq.getString("summary"));
        // The target link ends with the photo id, the sharer's uid and the platform value qzone
        // for a QQ share.
        assertEquals("https://m.homeapp.example/photo/" + photo + "?hz_dev=android&hz_share_uid=" + me.uid + "&hz_share_plfm=qzone",
                qq.getString("targetUrl"));
        AppRun.settle();
        assertNull(AppRun.find("发布成功，分享给好友吧"));
    }
}
