/*
 * Tests the feed's 关注 (followed) filter. A follow is made by editing both users' lists in the
 * store under the Db lock: the viewer's following and the author's fans. The filter menu is then
 * switched from 全部 to 关注, and the list's order, paging, long-press menu and item view types are
 * read from the RecyclerView.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.ui.activity.homepage.Published;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    @After
    public void close() {
        AppRun.close();
    }

    /** The photo descriptions the feed list holds now, top first. */
    static String shown(RecyclerView rv) {
        // Reads only the child views attached right now, so the result covers what is laid out on
        // screen, not the whole adapter.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_photo_describe);
            if (t != null) b.append(t.getText()).append('|');
        }
        return b.toString();
    }

    /** The "followed" filter lists what followed users published, newest first, ten a page. */
    @Test
    public void followedFeedPagesNewestFirst() {
        User bob = AppRun.register("Bob");
        // Photos 1 to 12 are published in order, so 照片12 is the newest. Eve's photo tests that
        // unfollowed authors stay out.
        for (int i = 1; i <= 12; i++) Published.photo(bob, "照片" + i);
        User other = AppRun.register("Eve");
        Published.photo(other, "别人的照片");
        Activity home = AppRun.login("Amy");
        synchronized (Db.class) {
            // Both sides of the follow are written, because the app's store keeps them as two
            // separate lists.
            AppRun.me().following.add(bob.uid);
            bob.fans.add(AppRun.me().uid);
        }
        AppRun.clickText("全部");
        AppRun.clickText("关注");
        RecyclerView rv = home.findViewById(R.id.rvFeeds);
        assertTrue(AppRun.waitFor(() -> shown(rv).startsWith("照片12|")));
        assertEquals("关注", ((TextView) home.findViewById(R.id.tvFeedFilter)).getText().toString());
        // ten photos and the footer; scrolling to the end loads the last two
        assertEquals(11, rv.getAdapter().getItemCount());
        // At most 20 scrolls of 2000 px each, so the test fails on the assertion below instead of
        // looping if the next page never loads.
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() < 13; i++) {
            rv.scrollBy(0, 2000);
            AppRun.settle();
        }
        assertEquals(13, rv.getAdapter().getItemCount());
        // With newest first, position 0 is 照片12 and position 11 is 照片1.
        rv.scrollToPosition(11);
        AppRun.settle();
        assertTrue(shown(rv), shown(rv).contains("照片1|"));
        assertTrue(!shown(rv).contains("别人"));

        // A long press on a description offers to copy it or to report the photo.
        rv.getChildAt(0).findViewById(R.id.tv_photo_describe).performLongClick();
        AppRun.clickText("复制");
        assertTrue(ShadowToast.showedToast("文本已复制到剪贴板！"));
        rv.getChildAt(0).findViewById(R.id.tv_photo_describe).performLongClick();
        assertTrue(AppRun.clickText("举报") instanceof ReportActivity);
    }

    /** Whole-house articles, diaries and answers of followed users are in the feed too, newest first. */
    @Test
    public void followedFeedShowsArticlesDiariesAndAnswers() {
        User bob = AppRun.register("Ben");
        String token, question;
        synchronized (Db.class) {
            // The first stored article and diary are given to Ben, and a dynamic entry is recorded
            // for each, article first and then diary.
            Map<String, Object> article = Db.articles.values().iterator().next(), diary = Db.blanks.values().iterator().next();
            article.put("uid", bob.uid);
            Db.dynamic(bob, "article", (String) article.get("article_id"));
            diary.put("uid", bob.uid);
            Db.dynamic(bob, "blank", String.valueOf(diary.get("blank_id")));
            token = Db.login(bob);
            question = Db.questions.keySet().iterator().next();
        }
        // The answer is posted last, through the same request the app sends, with Ben's token, so
        // it is the newest entry.
        AppRun.post("Answer/addAnswer", token, "q_id", question, "content", "这是回答内容", "img_pics", "");
        Activity home = AppRun.login("Ann");
        synchronized (Db.class) {
            AppRun.me().following.add(bob.uid);
            bob.fans.add(AppRun.me().uid);
        }
        AppRun.clickText("全部");
        AppRun.clickText("关注");
        RecyclerView rv = home.findViewById(R.id.rvFeeds);
        // Four items: the answer, the diary, the article, and one more row, as the footer counted
        // in the previous test.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 4));
        // Newest first, so the order is the reverse of creation: answer, then diary, then article.
        assertEquals(FeedNewInfo.FEED_TYPE_ANSWER, rv.getAdapter().getItemViewType(0));
        assertEquals(FeedNewInfo.FEED_TYPE_BLANK, rv.getAdapter().getItemViewType(1));
        assertEquals(FeedNewInfo.FEED_TYPE_ARTICLE, rv.getAdapter().getItemViewType(2));
        assertTrue(AppRun.texts().contains("这是回答内容"));
    }
}
