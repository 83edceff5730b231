/*
 * Favourites a guide through the API and toggles a whole-house article's favourite on its page,
 * checking InteractionFavorite after each tap. It then expects both items in the Me tab's list of
 * favourited whole-house items.
 */
package com.lorroro.zxbb.ui.activity.collection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Db;
import server.Guide;
import server.InteractionFavorite;

/** Favouriting and unfavouriting a whole-house article from its page; what I favourited, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Reads the server's favourite record for the current user while holding the Db lock.
     */
    static boolean favourited(String id) {
        synchronized (Db.class) {
            return InteractionFavorite.has(AppRun.me(), id);
        }
    }

    @Test
    public void favouriteArticles() {
        AppRun.login("收藏家" + System.nanoTime() % 100000);
        String guide = null, article = null;
        synchronized (Db.class) {
            // The guide is looked up by exact title, and the article by a match anywhere in the
            // string form of its head_info. In both loops the last match wins.
            for (Map<String, Object> g : Guide.guides.values()) if ("厨房收纳指南".equals(g.get("title"))) guide = (String) g.get("guide_id");
            for (Map<String, Object> a : Db.articles.values()) if (String.valueOf(a.get("head_info")).contains("北京89平北欧两居")) article = (String) a.get("article_id");
        }
        AppRun.post("Interaction/favorite", JApplication.getInstance().getCurrentUserToken(), "obj_type", "3", "obj_id", guide);
        // This copy is needed because article is reassigned above, and the lambdas below may only
        // capture effectively final locals.
        String id = article;
        Activity page = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?article_id=" + id)));
        assertTrue(AppRun.waitFor(() -> AppRun.find("北京89平北欧两居") != null));
        // Three taps turn the favourite on, off and on again, each waited for in Db, so the
        // article ends up favourited.
        for (boolean on : new boolean[]{true, false, true}) {
            AppRun.click(page.findViewById(R.id.tv_private));
            assertTrue(AppRun.waitFor(() -> favourited(id) == on));
            AppRun.settle();
        }

        Activity home = AppRun.start();
        PhotoSteps.meTab(home);
        Activity list = AppRun.clickText("收藏的整屋");
        assertTrue(list instanceof CollectionActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("厨房收纳指南") != null && AppRun.find("北京89平北欧两居") != null));
    }
}
