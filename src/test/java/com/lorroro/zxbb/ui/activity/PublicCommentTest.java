package com.lorroro.zxbb.ui.activity;

import static org.junit.Assert.assertEquals;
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

import java.util.Map;

import server.Comments;
import server.Db;
import server.InteractionLike;

/** Job 24 (other objects): an article's comment page takes a comment, which then takes a like. */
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
