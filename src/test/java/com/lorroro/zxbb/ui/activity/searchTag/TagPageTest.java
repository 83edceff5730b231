/*
 * Tests tag pages opened by links. open builds an hhz search link with the keyword encoded. Tests
 * seed photos, diaries and questions under the Db lock and log a user in. They then check the
 * aggregation sections in rvIdeaBook, scrolling so late rows get bound, and the more links to
 * article and question lists. They also check a tag holding a percent sign, and the return to a
 * tag's photo list after cancelling a new idea book.
 */
package com.lorroro.zxbb.ui.activity.searchTag;

import static com.lorroro.zxbb.AppRun.click;
import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskActivity;
import com.lorroro.zxbb.ui.activity.ideabook.CreateIdeaBookActivity;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultActivity;
import android.support.v7.widget.RecyclerView;

import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.Photos;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class TagPageTest {
    @After
    public void close() {
        AppRun.close();
    }

    static Activity open(String keyword) {
        // Uri.encode keeps the keyword's characters intact inside the query string.
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://search?keyword=" + Uri.encode(keyword))));
    }

    /** A feed tag's link opens its aggregation (related tags, articles, questions); a related tag that is no feed tag opens the photos tagged with it. */
    @Test
    public void tagLinkOpensAggregationOrTaggedPhotos() {
        User author = AppRun.register("标签作者");
        synchronized (Db.class) {
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "沙发墙", "[{\"name\":\"客厅\",\"tag\":1},{\"name\":\"布艺沙发\",\"tag\":1}]", null);
        }
        AppRun.login("看标签的人");
        Activity tag = open("客厅");
        assertTrue(tag.toString(), tag instanceof TagSearchActivity);
        // Related tags show with a leading '#'; 北京89平北欧两居 is an article the server already holds
        // under 客厅.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("#布艺沙发") && texts().contains("北京89平北欧两居")));
        assertTrue(waitFor(() -> tag.findViewById(R.id.ivRight).getVisibility() == android.view.View.VISIBLE));
        RecyclerView sections = tag.findViewById(R.id.rvIdeaBook);
        // RecyclerView binds only rows near the viewport, so the question section near the end
        // appears only after scrolling there.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 2);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("小客厅怎么布置显得大？")));

        sections.scrollToPosition(0);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("#布艺沙发")));
        Activity photos = AppRun.clickText("#布艺沙发");
        // The related tag opens a second TagSearchActivity, not the aggregation page itself.
        assertTrue(photos.toString(), photos instanceof TagSearchActivity && photos != tag);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("沙发墙")));
    }

    /** Past three articles and questions under a feed tag, the sections' more links open the article list and the question list. */
    @Test
    public void moreLinksOpenGuideAndAskLists() {
        User author = AppRun.register("厨房达人");
        synchronized (Db.class) {
            // Four diaries pass three; only three questions are added, and with the server's own
            // 厨房收纳有什么好办法？ they also pass three.
            for (int i = 1; i <= 4; i++) {
                java.util.Map<String, Object> d = new java.util.HashMap<>(), q = new java.util.HashMap<>();
                String id = Db.id(), qid = Db.id();
                d.put("blank_id", id); d.put("uid", author.uid); d.put("title", "厨房日记" + i); d.put("status", "1"); d.put("content", "");
                Db.blanks.put(id, d);
                q.put("id", qid); q.put("uid", author.uid); q.put("title", "厨房问题" + i); q.put("tags", java.util.Arrays.asList("厨房")); q.put("addtime", Db.now());
                if (i < 4) Db.questions.put(qid, q);
            }
        }
        AppRun.login("看更多的人");
        Activity tag = open("厨房");
        RecyclerView sections = tag.findViewById(R.id.rvIdeaBook);
        Class<?>[] screens = {GuideListActivity.class, AskActivity.class};
        String[][] more = {{"更多文章", "厨房日记1"}, {"更多问答", "厨房收纳有什么好办法？"}};
        for (int i = 0; i < 2; i++) {
            String[] m = more[i];
            assertTrue(texts().toString(), waitFor(() -> {
                // The adapter may be set late and sections grow as they load, so each poll scrolls
                // to the current last row.
                if (sections.getAdapter() != null) sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
                return texts().contains(m[0]);
            }));
            Activity list = AppRun.clickText(m[0]);
            assertTrue(list.toString(), screens[i].isInstance(list));
            RecyclerView rows = list.findViewById(R.id.rvIdeaBook);
            assertTrue(texts().toString(), waitFor(() -> {
                // Row 3 is scrolled to so rows beyond the first screen are bound before checking.
                if (rows.getAdapter() != null) rows.scrollToPosition(3);
                return texts().contains(m[1]) && texts().contains("#厨房");
            }));
            click(list.findViewById(R.id.ivLeft));
            // Back from the list must return to the same tag page instance for the next round.
            assertTrue(AppRun.follow() == tag);
        }
    }

    /** A feed tag link whose tag name holds a percent sign opens the aggregation page under that name. */
    @Test
    public void tagWithPercentSignOpensAggregation() {
        AppRun.login("看百分比的人");
        // Uri.encode turns % into %25, so the page must decode the name exactly once to show
        // 100%纯棉.
        Activity tag = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?tagtogether_tag=" + Uri.encode("100%纯棉"))));
        assertTrue(tag.toString(), tag instanceof TagSearchActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("100%纯棉")));
    }

    /** From a tag's photo list, a photo's collect dialog opens a new idea book; back from there returns to the list. */
    @Test
    public void backFromNewIdeaBookReturnsToTagPhotos() {
        User author = AppRun.register("阳台摄影");
        synchronized (Db.class) {
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "阳台一角", "[{\"name\":\"阳台\",\"tag\":1}]", null);
        }
        AppRun.login("收藏阳台的人");
        // Opens the photo list directly through the app's launcher, with the top activity as the
        // starting context.
        TagSearchResultActivity.LaunchActivity(AppRun.top(), "阳台", "tagList", true);
        Activity list = AppRun.follow();
        assertTrue(list.toString(), list instanceof TagSearchResultActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("阳台一角")));
        // The first tv_prise in the list belongs to the seeded photo and opens its collect dialog.
        click(list.findViewById(R.id.tv_prise));
        assertTrue(texts().toString(), waitFor(() -> AppRun.find("创建灵感集") != null));
        Activity create = AppRun.clickText("创建灵感集");
        assertTrue(create.toString(), create instanceof CreateIdeaBookActivity);
        create.onBackPressed();
        // As the system does, the list gets the cancelled request's result back, without data.
        shadowOf(list).receiveResult(create.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(AppRun.follow() == list);
        // The cancelled result without data must not finish the list.
        assertTrue(!list.isFinishing());
    }
}
