/*
 * Exercises answer details: liking and favouriting an answer opened from its question, and pinning
 * a comment on one's own answer. It also checks that recreating the screen keeps a single
 * AnswerFragment and that deleting one's own answer removes it. find() looks up an id in a Db map
 * by a field value, open() starts a deep link, and ownAnswer() logs in and posts an answer to a
 * seeded question. Every read of Db happens under its class lock.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.stream.Collectors;

import server.Db;
import server.InteractionFavorite;
import server.InteractionLike;

/** An answer opened from its question, liked and favourited; one's own answer deleted. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Returns the idKey field of the first entry in iteration order whose key equals value. It
     * throws an AssertionError when nothing matches, so callers need no null check.
     */
    public static String find(Map<String, Map<String, Object>> m, String key, String value, String idKey) {
        synchronized (Db.class) {
            for (Map<String, Object> o : m.values()) if (value.equals(o.get(key))) return (String) o.get(idKey);
        }
        throw new AssertionError("none with " + key + " " + value);
    }

    static Activity open(String query) {
        // The query is appended to the deep-link URL, for example "questionId=<id>" or
        // "answerId=<id>".
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?" + query)));
    }

    /** Logs nick in and answers the curtain question with content through the stand-in; returns the answer's id. */
    static String ownAnswer(String nick, String content) {
        AppRun.login(nick);
        // The question must exist among the seeded questions, otherwise find throws.
        String qid = find(Db.questions, "title", "北欧风卧室选什么颜色的窗帘？", "id");
        // img_pics is an empty JSON array, so the answer has text only. Its id is read from
        // data.answer_id.
        return AppRun.post("Answer/addAnswer", JApplication.getInstance().getCurrentUserToken(), "q_id", qid,
                "content", content, "img_pics", "[]").optJSONObject("data").optString("answer_id");
    }

    @Test
    public void likesAndFavouritesAnAnswerFromItsQuestion() {
        AppRun.login("点赞者");
        open("questionId=" + find(Db.questions, "title", "厨房收纳有什么好办法？", "id"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("墙上装洞洞板，常用的挂起来。") != null));
        Activity a = AppRun.clickText("墙上装洞洞板，常用的挂起来。");
        assertTrue(String.valueOf(a), a instanceof AnswerActivity);
        String id = find(Db.answers, "content", "墙上装洞洞板，常用的挂起来。", "answer_id");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("厨房收纳有什么好办法？")));
        View bar = (View) a.findViewById(R.id.tv_title).getParent();
        // The title bar's background must be a ColorDrawable, and its luminance below 0.2 means a
        // dark bar.
        assertTrue(Color.luminance(((ColorDrawable) bar.getBackground()).getColor()) < 0.2f);
        // The moving title starts level with the bar.
        assertEquals(bar.getTop(), a.findViewById(R.id.llMoveTitle).getTop());

        AppRun.click(a.findViewById(R.id.iv_zan));
        // Liking and favouriting are checked on the server side for the current user.
        assertTrue(AppRun.waitFor(() -> InteractionLike.liked(id, AppRun.me())));
        AppRun.click(a.findViewById(R.id.iv_pri));
        assertTrue(AppRun.waitFor(() -> InteractionFavorite.has(AppRun.me(), id)));
    }

    /** On an answer: my comment on my own answer is pinned. */
    @Test
    public void pinsACommentOnOwnAnswer() {
        Activity a = open("answerId=" + ownAnswer("置顶的答主", "米白色的棉麻窗帘。"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("米白色的棉麻窗帘。")));
        AppRun.click(a.findViewById(R.id.tv_add_comment));
        AppRun.settle();
        AppRun.type(a, R.id.etEditComment, "要选遮光的");
        AppRun.click(a.findViewById(R.id.tv_send));
        assertTrue(AppRun.waitFor(() -> AppRun.find("要选遮光的") != null));
        AppRun.click(AppRun.find("要选遮光的"));
        AppRun.settle();
        AppRun.clickText("置顶");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("置顶评论") != null));
    }

    /** Turning the device recreates the screen: the restored answer stays the only one. */
    @Test
    public void keepsOneAnswerWhenRecreated() {
        // The answer is opened by an answer_id extra rather than a deep link, and both activity
        // instances use the same intent.
        String id = ownAnswer("转屏的答主", "亚麻窗帘透光又透气。");
        Intent intent = new Intent().putExtra("answer_id", id);
        ActivityController<AnswerActivity> old = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        Bundle state = new Bundle();
        // Saves the state into the bundle and then tears the first instance down fully, as a
        // rotation would.
        old.saveInstanceState(state).pause().stop().destroy();
        // setup(state) restores the saved fragments. A second AnswerFragment added on creation
        // would make the count 2.
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, intent).setup(state);
        try {
            AppRun.settle();
            assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AnswerFragment).collect(Collectors.toList()).size());
        } finally {
            // Destroyed in finally, so the instance is torn down even when the assertion fails.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void deletesOwnAnswer() {
        String id = ownAnswer("答主", "浅灰色的亚麻窗帘。");
        Activity a = open("answerId=" + id);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("浅灰色的亚麻窗帘。")));

        AppRun.click(a.findViewById(R.id.iv_more));
        AppRun.settle();
        // Deleting takes two steps: the menu entry "删除回答" and then "删除" in the confirmation.
        AppRun.clickText("删除回答");
        AppRun.clickText("删除");
        assertTrue(AppRun.waitFor(a::isFinishing));
        synchronized (Db.class) {
            // After the screen closes, the answer is gone from the server's map.
            assertFalse(Db.answers.containsKey(id));
        }
    }
}
