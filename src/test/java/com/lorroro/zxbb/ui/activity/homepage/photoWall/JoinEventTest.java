/*
 * Plays one user through the app in Robolectric: a deep link opens event 1, its floating button
 * opens the photo wall, the camera shoots a picture, and the share and release screens publish it
 * with a caption. The test then waits until the server side has recorded the photo and the event
 * page is back on top. It reads the stored record while holding the Db class lock, as every read
 * of Photos in these tests does.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.caption;
import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.closeGuide;
import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.open;
import static com.lorroro.zxbb.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.camera.square.CameraActivity;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.activity.EditShareActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import server.Db;
import server.Photos;

/** From an event's page, a photo shot with the camera joins the event. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinEventTest {

    @After
    public void close() {
        AppRun.close();
    }

    @Before
    public void device() throws Exception {
        // Before each test this grants storage and camera permissions and puts one 640 by 480
        // picture in the album, so the wall and the camera have something to read.
        PublishSteps.device("old.jpg", 640, 480);
    }

    @Test
    public void shotPhotoJoinsTheEvent() throws Exception {
        AppRun.login("参加活动的人");
        // The activity_id in this link is the event that the published photo must carry at the
        // end.
        Activity event = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?activity_id=1")));
        assertTrue(String.valueOf(event), event instanceof InjoyTabActivity);
        until(() -> AppRun.find("晒晒我家的客厅") != null);
        AppRun.click(event.findViewById(R.id.btn_float));
        Activity wall = AppRun.follow();
        assertTrue(wall instanceof PhotoWallActivity);
        until(() -> AppRun.find("拍照") != null);
        closeGuide(AppRun.top());

        // open waits until the click has started some activity, so a camera screen that starts
        // late is still followed.
        Activity camera = open("拍照");
        assertTrue(camera instanceof CameraActivity);
        DevicePhotos.shoot(camera, 600, 800);
        Activity share = AppRun.follow();
        assertTrue(share instanceof EditShareActivity);

        Activity release = AppRun.clickText("继续");
        assertTrue(release instanceof EditReleaseActivity);
        // The release screen already shows the event's title, carried over from the event page,
        // before any caption is written.
        assertTrue(AppRun.texts().contains("晒晒我家的客厅"));
        caption("我家客厅的一角");
        AppRun.click(AppRun.find("发布"));
        String uid = AppRun.me().uid;
        until(() -> {
            synchronized (Db.class) {
                return !Photos.of(uid).isEmpty();
            }
        });
        AppRun.idleFor(1100);
        // After publishing from an event, the app comes back to the event page.
        until(() -> AppRun.top() instanceof InjoyTabActivity);

        synchronized (Db.class) {
            List<Map<String, Object>> mine = Photos.of(uid);
            assertEquals(1, mine.size());
            // activity_id is stored as the string "1", not as a number.
            assertEquals("1", mine.get(0).get("activity_id"));
            assertEquals("我家客厅的一角", mine.get(0).get("remark"));
        }
    }
}
