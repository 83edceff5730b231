/*
 * Publishes a tagged photo for a new owner, then posts a request with the owner's token that
 * creates an idea book holding that photo. A second user opens the owner's profile from a link,
 * follows the idea-book entry to IdeaBookListActivity, checks the book and its count, and opens
 * the book to see its description and picture count on IdeaBookDetailActivity.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

/** A profile's idea books, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class UserIdeaBooksTest {
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void userIdeaBooks() {
        // nanoTime modulo 100000 appends a number from 0 to 99999, so nicks registered by
        // different runs are unlikely to collide.
        User a = AppRun.register("房主" + System.nanoTime() % 100000);
        String photo = PhotoSteps.publish(a, "#玄关 鞋柜");
        String token;
        synchronized (Db.class) {
            token = Db.login(a);
        }
        AppRun.post("IdeaBook/create", token, "name", "玄关灵感", "description", "进门第一眼", "photo_id", photo);
        AppRun.login("访客" + System.nanoTime() % 100000);
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?uid=" + a.uid)));
        assertTrue(AppRun.waitFor(() -> AppRun.find("灵感集") != null));
        Activity list = AppRun.clickText("灵感集");
        assertTrue(list instanceof IdeaBookListActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("玄关灵感") != null));
        // The "1张" label must exist and be laid out with nonzero height, not just sit in the tree.
        assertTrue(AppRun.find("1张") != null && AppRun.find("1张").getHeight() > 0);
        Activity detail = AppRun.clickText("玄关灵感");
        assertTrue(detail instanceof IdeaBookDetailActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("进门第一眼") != null && AppRun.find("1张图片") != null));
    }
}
