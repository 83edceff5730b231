package com.lorroro.zxbb.ui.activity.flipImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.InteractionLike;

/** Jobs 21, 22, 24, 25, 26: a photo's details, likes, comments, edit and delete, the full-size picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsWip {
    static String nick(String base) {
        return base + System.nanoTime() % 100000;
    }

    /** Job 21 and 22: my photo opens from the Me tab; a like shows and is stored, a second tap takes it back. */
    @Test
    public void detailsAndLike() {
        String nick = nick("阿青");
        Activity home = AppRun.login(nick);
        String id = PhotoSteps.publish(AppRun.me(), "#阳台 阳光很好的阳台");
        Activity details = PhotoSteps.openMine(home, "#阳台 阳光很好的阳台");
        assertTrue(details instanceof PhotoDetailsActivity);
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains(nick));
        AppRun.click(details.findViewById(R.id.tv_collect_num));
        assertTrue(AppRun.waitFor(() -> AppRun.find("1") != null));
        synchronized (Db.class) {
            assertEquals(1, InteractionLike.count(id));
        }
        AppRun.click(details.findViewById(R.id.tv_collect_num));
        assertTrue(AppRun.waitFor(() -> AppRun.find("1") == null));
        synchronized (Db.class) {
            assertEquals(0, InteractionLike.count(id));
        }
    }
}
