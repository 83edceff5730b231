package com.lorroro.zxbb.ui.activity.searchTag;

import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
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
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://search?keyword=" + Uri.encode(keyword))));
    }

    /** Job 56: a feed tag's link opens its aggregation (related tags, articles, questions); a related tag that is no feed tag opens the photos tagged with it. */
    @Test
    public void tagLinkOpensAggregationOrTaggedPhotos() {
        User author = AppRun.register("标签作者");
        synchronized (Db.class) {
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "沙发墙", "[{\"name\":\"客厅\",\"tag\":1},{\"name\":\"布艺沙发\",\"tag\":1}]", null);
        }
        AppRun.login("看标签的人");
        Activity tag = open("客厅");
        assertTrue(tag.toString(), tag instanceof TagSearchActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("#布艺沙发") && texts().contains("北京89平北欧两居")));
        assertTrue(waitFor(() -> tag.findViewById(R.id.ivRight).getVisibility() == android.view.View.VISIBLE));
        RecyclerView sections = tag.findViewById(R.id.rvIdeaBook);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 2);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("小客厅怎么布置显得大？")));

        sections.scrollToPosition(0);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("#布艺沙发")));
        Activity photos = AppRun.clickText("#布艺沙发");
        assertTrue(photos.toString(), photos instanceof TagSearchActivity && photos != tag);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("沙发墙")));
    }
}
