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

    static Map<String, Object> comment(String objId) {
        synchronized (Db.class) {
            for (Map<String, Object> c : Comments.comments) if (objId.equals(c.get("obj_id"))) return c;
        }
        return null;
    }

    /** On my own diary: my comment on it is pinned. */
    @Test
    public void pinsACommentOnOwnDiary() {
        AppRun.login("日记主人" + System.nanoTime() % 100000);
        String id = AppRun.post("Blank/auto", JApplication.getInstance().getCurrentUserToken(), "title", "客厅改造", "content", "<p>换了地板</p>")
                .optJSONObject("data").optString("blank_id");
        Activity page = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?blank=" + id)));
        assertTrue(AppRun.waitFor(() -> page.findViewById(R.id.tv_comm).hasOnClickListeners()));
        AppRun.click(page.findViewById(R.id.tv_comm));
        Activity comments = AppRun.follow();
        AppRun.type(comments, R.id.etEditComment, "住了一年");
        AppRun.click(comments.findViewById(R.id.tv_send));
        assertTrue(AppRun.waitFor(() -> ((android.widget.TextView) comments.findViewById(R.id.etEditComment)).length() == 0));
        AppRun.click(AppRun.find("住了一年"));
        AppRun.settle();
        AppRun.clickText("置顶");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("置顶评论") != null));
    }

    @Test
    public void commentOnAnArticle() {
        AppRun.login("评论者" + System.nanoTime() % 100000);
        String article = null;
        synchronized (Db.class) {
            for (Map<String, Object> a : Db.articles.values()) if (String.valueOf(a.get("head_info")).contains("北京89平北欧两居")) article = (String) a.get("article_id");
        }
        String id = article;
        Activity page = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?article_id=" + id)));
        assertTrue(AppRun.waitFor(() -> AppRun.find("北京89平北欧两居") != null));
        AppRun.click(page.findViewById(R.id.tv_comm));
        Activity comments = AppRun.follow();
        assertTrue(comments instanceof PublicCommentActivity);
        AppRun.type(comments, R.id.etEditComment, "白墙真好看");
        AppRun.click(comments.findViewById(R.id.tv_send));
        assertTrue(AppRun.waitFor(() -> AppRun.find("白墙真好看") != null && comment(id) != null));
        assertEquals("白墙真好看", comment(id).get("content"));
        AppRun.click(comments.findViewById(R.id.tv_like_num));
        String cid = (String) comment(id).get("id");
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return InteractionLike.count(cid) == 1;
            }
        }));
    }
}
