/*
 * Drives the whole-house article page, opened by link and by the animated launcher, and checks the
 * server's Db, InteractionFavorite and Stats records afterwards. Each test logs in a new reader
 * and finds or inserts an article under the Db.class lock. It opens the page and waits for the
 * title to show before it acts and asserts.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Db;
import server.InteractionFavorite;
import server.Stats;
import server.User;

/** A whole-house article read down to its photos, favourited, and one's own deleted. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Scans every stored article for one whose head_info title equals the given text and returns
     * its article_id. If nothing matches, it fails the test with the title as the message, so
     * callers never get null.
     */
    @SuppressWarnings("unchecked")
    static String article(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> a : Db.articles.values())
                if (title.equals(((Map<String, Object>) a.get("head_info")).get("title"))) return (String) a.get("article_id");
        }
        throw new AssertionError(title);
    }

    /**
     * Opens the page the way a link would: a VIEW intent whose query carries article_id. It
     * returns the activity that AppRun starts for it.
     */
    static Activity open(String id) {
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?article_id=" + id)));
    }

    @Test
    public void readsAndFavouritesAnArticle() {
        AppRun.login("整屋读者");
        String id = article("北京89平北欧两居");
        Activity a = open(id);
        assertTrue(String.valueOf(a), a instanceof ArticleDetailsActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北京89平北欧两居")));
        assertTrue(AppRun.texts().contains("白墙木地板，住得舒服"));
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.recycle_view);
        // The loop scrolls one adapter position at a time and settles after each move. It stops as
        // soon as the photo caption is found or the item count is used up. The assertion below
        // then prints every text seen if the caption never showed.
        for (int i = 0; AppRun.find("客厅全景") == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.settle();
        }
        assertTrue(AppRun.texts().toString(), AppRun.find("客厅全景") != null);

        // Success is read from the server's favourite record for this user and article, not from
        // the button's look.
        AppRun.click(a.findViewById(R.id.tv_private));
        assertTrue(AppRun.waitFor(() -> InteractionFavorite.has(AppRun.me(), id)));
    }

    /** The launcher with the shared-element animation opens the article it is given. */
    @Test
    public void animatedLauncherOpensTheArticle() {
        Activity home = AppRun.login("整屋动画读者");
        // The content root is passed as the shared view. follow() then yields the activity that
        // this launch opened.
        ArticleDetailsActivity.LaunchActivityByAnimation(home, article("北京89平北欧两居"), home.findViewById(android.R.id.content));
        assertTrue(AppRun.follow() instanceof ArticleDetailsActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北京89平北欧两居")));
    }

    @Test
    public void deletesOwnArticle() {
        AppRun.login("整屋作者");
        User me = AppRun.me();
        String id;
        // Puts an article owned by the logged-in user straight into Db. It has status 1, an empty
        // cover URL, and only a title, a description and two house fields.
        synchronized (Db.class) {
            id = Db.id();
            Map<String, Object> a = new LinkedHashMap<>(), head = new LinkedHashMap<>(), house = new LinkedHashMap<>();
            head.put("title", "我家的小两居");
            head.put("description", "刚住进来");
            head.put("cover_pic_url", "");
            house.put("house_construction", "2");
            house.put("house_size", "60");
            a.put("uid", me.uid);
            a.put("article_id", id);
            a.put("status", 1);
            a.put("head_info", head);
            a.put("house_info", house);
            Db.articles.put(id, a);
        }
        Activity a = open(id);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("我家的小两居")));
        // The header's right icon opens a menu. Choosing the delete entry and then confirming must
        // finish the page and remove the record from Db.
        AppRun.click(a.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        AppRun.clickText("删除整屋");
        AppRun.clickText("删除");
        assertTrue(AppRun.waitFor(a::isFinishing));
        synchronized (Db.class) {
            assertFalse(Db.articles.containsKey(id));
        }
    }

    /** The QQ button under the article shares it straight away, and the share is counted like the board's. */
    @Test
    public void sharesAnArticleToQQ() {
        AppRun.login("整屋分享者");
        Activity a = open(article("北京89平北欧两居"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北京89平北欧两居")));
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.recycle_view);
        // Scrolls until the QQ share button has been laid out, the same way the photo loop does.
        for (int i = 0; a.findViewById(R.id.lin_qq) == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.settle();
        }
        // The counter is read before the tap so the check is for exactly one more: 3 before means
        // 4 after.
        int shares = Stats.count("share:qzone");
        AppRun.click(a.findViewById(R.id.lin_qq));
        assertTrue(AppRun.waitFor(() -> Stats.count("share:qzone") == shares + 1));
    }
}
