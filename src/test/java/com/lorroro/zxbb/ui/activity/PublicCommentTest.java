/*
 * Covers comments through the comment screens and checks the results against server.Comments and
 * InteractionLike. comment(objId) finds the stored comment on an object. oldHotComment seeds a
 * liked comment followed by 20 plain ones. The tests cover pinning one's own comment on one's own
 * diary, deleting a hot comment that is not on the first page of all comments, and commenting on a
 * seeded article and then liking that comment. Nicknames get a numeric suffix from
 * System.nanoTime.
 */
package com.lorroro.zxbb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import server.Comments;
import server.Db;
import server.InteractionLike;

/** An article's comment page takes a comment, which then takes a like; on one's own diary one's comment is pinned. */
@RunWith(RobolectricTestRunner.class)
public class PublicCommentTest {
    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Scans under the Db lock and returns the first comment on objId in iteration order, or null
     * when there is none.
     */
    static Map<String, Object> comment(String objId) {
        synchronized (Db.class) {
            for (Map<String, Object> c : Comments.comments) if (objId.equals(c.get("obj_id"))) return c;
        }
        return null;
    }

    /** On my own diary: my comment on it is pinned. */
    @Test
    public void pinsACommentOnOwnDiary() {
        // The suffix is the nanoTime remainder modulo 100000, up to five digits, so each run's
        // nickname differs unless the same remainder comes up.
        AppRun.login("日记主人" + System.nanoTime() % 100000);
        // Blank/auto takes the token and then name/value pairs and creates the diary. Its id is
        // read from data.blank_id.
        String id = AppRun.post("Blank/auto", JApplication.getInstance().getCurrentUserToken(), "title", "客厅改造", "content", "<p>换了地板</p>")
                .optJSONObject("data").optString("blank_id");
        // The diary is opened through a deep link with the blank id.
        Activity page = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?blank=" + id)));
        // tv_comm gets its click listener only once the page has loaded, so the test waits for it
        // before tapping.
        assertTrue(AppRun.waitFor(() -> page.findViewById(R.id.tv_comm).hasOnClickListeners()));
        AppRun.click(page.findViewById(R.id.tv_comm));
        Activity comments = AppRun.follow();
        AppRun.type(comments, R.id.etEditComment, "住了一年");
        AppRun.click(comments.findViewById(R.id.tv_send));
        // The input box empties after a send, which marks the comment as posted.
        assertTrue(AppRun.waitFor(() -> ((android.widget.TextView) comments.findViewById(R.id.etEditComment)).length() == 0));
        // Tapping the comment opens the menu that offers "置顶".
        AppRun.click(AppRun.find("住了一年"));
        AppRun.settle();
        AppRun.clickText("置顶");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("置顶评论") != null));
    }

    /** uid's comments on objId: a liked one, "最早的热评", then 20 newer ones, so that it is hot but not on the first page of all. */
    public static void oldHotComment(String objId, String uid) {
        synchronized (Db.class) {
            // i runs from 0 to 20, which is 21 comments. Number 0 is "最早的热评" and the rest are
            // "第1条" through "第20条".
            for (int i = 0; i <= 20; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", Db.id());
                c.put("obj_id", objId);
                c.put("uid", uid);
                c.put("parent_id", "0");
                c.put("content", i == 0 ? "最早的热评" : "第" + i + "条");
                c.put("time", Db.now());
                Comments.comments.add(c);
                // Only the first comment is liked. A like set keyed by the comment id is created
                // on first use, and "1" is added to it.
                if (i == 0) InteractionLike.likes.computeIfAbsent((String) c.get("id"), k -> new LinkedHashSet<>()).add("1");
            }
        }
    }

    /** My liked comment, older than the first page of all comments, is shown only as hot; deleting it leaves no hot block. */
    @Test
    public void deletesAHotCommentOffTheFirstPage() {
        Activity home = AppRun.login("热评作者" + System.nanoTime() % 100000);
        String me = AppRun.me().uid;
        String id = AppRun.post("Blank/auto", JApplication.getInstance().getCurrentUserToken(), "title", "阳台改造", "content", "<p>铺了木地板</p>")
                .optJSONObject("data").optString("blank_id");
        oldHotComment(id, me);
        // Opens the comment screen directly for the new diary.
        PublicCommentActivity.LaunchActivity(home, id, "", me, false);
        AppRun.follow();
        // The comment must show together with the "热门评论" heading, which proves it appears in the
        // hot block.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("最早的热评") != null && AppRun.find("热门评论") != null));
        AppRun.click(AppRun.find("最早的热评"));
        AppRun.settle();
        // Tapping the comment opens a menu, and "删除" removes the comment.
        AppRun.clickText("删除");
        assertTrue(AppRun.waitFor(() -> AppRun.find("最早的热评") == null));
        // With the only liked comment gone the hot heading disappears, while "全部评论" stays because
        // the 20 other comments remain.
        assertTrue(AppRun.texts().toString(), AppRun.find("热门评论") == null && AppRun.find("全部评论") != null);
    }

    @Test
    public void commentOnAnArticle() {
        AppRun.login("评论者" + System.nanoTime() % 100000);
        String article = null;
        synchronized (Db.class) {
            // Picks the seeded article whose head_info contains the title. If several match, the
            // last one wins, and article stays null if none does.
            for (Map<String, Object> a : Db.articles.values()) if (String.valueOf(a.get("head_info")).contains("北京89平北欧两居")) article = (String) a.get("article_id");
        }
        // Copied into a variable the lambdas below can capture.
        String id = article;
        Activity page = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?article_id=" + id)));
        assertTrue(AppRun.waitFor(() -> AppRun.find("北京89平北欧两居") != null));
        AppRun.click(page.findViewById(R.id.tv_comm));
        Activity comments = AppRun.follow();
        assertTrue(comments instanceof PublicCommentActivity);
        AppRun.type(comments, R.id.etEditComment, "白墙真好看");
        AppRun.click(comments.findViewById(R.id.tv_send));
        // Waits for both the comment on screen and its stored record, because the next lines read
        // the record.
        assertTrue(AppRun.waitFor(() -> AppRun.find("白墙真好看") != null && comment(id) != null));
        assertEquals("白墙真好看", comment(id).get("content"));
        // Likes the comment just posted, then waits under the Db lock for its like count to reach
        // exactly 1.
        AppRun.click(comments.findViewById(R.id.tv_like_num));
        String cid = (String) comment(id).get("id");
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return InteractionLike.count(cid) == 1;
            }
        }));
    }
}
