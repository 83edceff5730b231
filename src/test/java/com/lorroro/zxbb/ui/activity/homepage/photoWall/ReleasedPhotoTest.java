/*
 * Seeds two photos the user already published, one in event 1 and one in no event, then opens
 * event 1's photo wall and its list of released photos. Picking the photo already in the event is
 * refused with a toast. Picking the other one goes through the tag editor and the release screen,
 * and saving moves it into the event. The final checks, made under the Db class lock, confirm that
 * the event was set on the existing record and that no third photo was made.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.closeGuide;
import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.open;
import static com.lorroro.zxbb.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.releasedPhoto.ReleasedPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import server.Db;
import server.Photos;
import server.User;

/** A photo the user released before joins an event from the event's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleasedPhotoTest {

    @After
    public void close() {
        AppRun.close();
    }

    @Before
    public void device() throws Exception {
        PublishSteps.device("new.jpg", 640, 480);
    }

    /** A photo by u, published earlier (in the event when activity is set). */
    static Map<String, Object> released(User u, String remark, String activity) {
        // A plain 300 by 200 ARGB bitmap, compressed to JPEG at quality 90, gives the saved file
        // real image bytes.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        synchronized (Db.class) {
            // Tags are stored as the empty JSON array "[]", and an empty activity string puts the
            // photo in no event.
            return Photos.add(u, Db.saveFile("old.jpg", "image/jpeg", jpeg.toByteArray()), remark, "[]", activity);
        }
    }

    @Test
    public void releasedPhotoJoinsTheEventOnce() {
        AppRun.login("老图新用的人");
        User me = AppRun.me();
        // This photo is seeded first, so it is the older of the two and sits second in the
        // newest-first list.
        released(me, "去年的客厅", "1");
        Map<String, Object> kitchen = released(me, "新厨房", "");

        Activity event = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?activity_id=1")));
        assertTrue(String.valueOf(event), event instanceof InjoyTabActivity);
        until(() -> AppRun.find("晒晒我家的客厅") != null);
        AppRun.click(event.findViewById(R.id.btn_float));
        assertTrue(AppRun.follow() instanceof PhotoWallActivity);
        until(() -> AppRun.find("发布过的图片") != null);
        closeGuide(AppRun.top());
        Activity released = open("发布过的图片");
        assertTrue(released instanceof ReleasedPhotoActivity);
        RecyclerView list = released.findViewById(R.id.recycler_view);
        // Both rows must be bound before either of them is clicked.
        until(() -> list.getChildCount() >= 2);

        // Newest first: the kitchen, then the living room that is in the event already.
        View joined = list.getChildAt(1), fresh = list.getChildAt(0);
        AppRun.click(joined);
        assertEquals("该图已参加活动", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.top() instanceof ReleasedPhotoActivity);

        AppRun.click(fresh);
        AppRun.follow();
        // The release screen opens the tag editor on the picture at once; its "继续" keeps the tags.
        AppRun.clickText("继续");
        assertTrue(AppRun.top() instanceof EditReleaseActivity);
        assertTrue(AppRun.texts().contains("新厨房"));
        // A released photo is saved rather than published again.
        AppRun.click(AppRun.find("保存"));
        until(() -> {
            synchronized (Db.class) {
                // Polls the map that released returned for the kitchen photo until its activity_id
                // reads "1".
                return "1".equals(kitchen.get("activity_id"));
            }
        });
        AppRun.idleFor(1100);
        until(() -> AppRun.top() instanceof InjoyTabActivity);
        synchronized (Db.class) {
            // There are still two photos, so saving updated the kitchen photo instead of adding a
            // copy.
            assertEquals(2, Photos.of(me.uid).size());
        }
    }
}
