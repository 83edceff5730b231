/*
 * Checks a profile's photo list in both of its orders. Two photos are published in turn and
 * another user likes only the older one; a visitor then opens the list from the owner's profile.
 * By default the newer photo must come first, and after switching to the hot order the liked older
 * one must.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

/** A profile's photos, newest first, or the most liked first. */
@RunWith(RobolectricTestRunner.class)
public class UserPhotosTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** Whether the first photo of the list (after its hot/new header) shows text. */
    static boolean first(RecyclerView rv, String text) {
        // Position 0 holds the hot/new header, so position 1 is the first photo; a row not yet
        // bound gives null and the result is false.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(1);
        return h != null && PhotoSteps.in(h.itemView, text) != null;
    }

    @Test
    public void userPhotosNewAndHot() {
        User a = AppRun.register("房主" + System.nanoTime() % 100000);
        String older = PhotoSteps.publish(a, "#书房 旧书桌");
        PhotoSteps.publish(a, "#书房 新书桌");
        User b = AppRun.register("路人" + System.nanoTime() % 100000);
        String token;
        synchronized (Db.class) {
            token = Db.login(b);
        }
        // The like goes to the older photo only, so the hot order and the newest-first order
        // differ and the switch can be seen.
        AppRun.post("Interaction/like", token, "obj_type", "1", "obj_id", older, "comments_id", "");
        AppRun.login("访客" + System.nanoTime() % 100000);
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?uid=" + a.uid)));
        assertTrue(AppRun.waitFor(() -> AppRun.find("图片") != null));
        Activity list = AppRun.clickText("图片");
        assertTrue(list instanceof PhotoActivity);
        RecyclerView rv = list.findViewById(R.id.list_pic);
        // The older photo is awaited first so the whole list is loaded before its first row is
        // checked.
        assertTrue(AppRun.waitFor(() -> PhotoSteps.in(rv, "#书房 旧书桌") != null));
        assertTrue(first(rv, "#书房 新书桌"));
        AppRun.clickText("最热");
        assertTrue(AppRun.waitFor(() -> first(rv, "#书房 旧书桌")));
    }
}
