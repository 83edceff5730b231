package com.lorroro.zxbb.ui.activity.flipImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.PublicCommentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Comments;
import server.Db;
import server.InteractionLike;
import server.Photos;
import server.User;

/** A photo's details, likes, comments, delete, the full-size picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsTest {
    static final String REMARK = "#阳台 阳光很好的阳台";

    @After
    public void close() {
        AppRun.close();
    }

    static String nick(String base) {
        return base + System.nanoTime() % 100000;
    }

    /** The number an ImgNumView shows ("" when it shows none). */
    static String count(View numView) {
        if (numView instanceof TextView) return numView.getVisibility() == View.VISIBLE ? ((TextView) numView).getText().toString() : "";
        if (!(numView instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) numView;
        for (int i = 0; i < g.getChildCount(); i++) {
            String s = count(g.getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    static boolean liked(String id) {
        synchronized (Db.class) {
            return InteractionLike.liked(id, AppRun.me());
        }
    }

    /** A finger's tap in the middle of v (down and up). */
    static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle();
    }

    static Map<String, Object> comment(String content) {
        synchronized (Db.class) {
            for (Map<String, Object> c : Comments.comments) if (content.equals(c.get("content"))) return c;
        }
        return null;
    }

    static void tap(View v) {
        AppRun.click(v);
        AppRun.settle();
    }

    /** Scrolls the details back to the photo, as a finger would. */
    static void toTop(Activity details) {
        ((android.support.v7.widget.RecyclerView) details.findViewById(R.id.rvPhotoComment)).scrollToPosition(0);
        AppRun.settle();
    }

    /** Scrolls the details down, as a finger would, until text shows; returns its view. */
    static View scrollTo(Activity details, String text) {
        android.support.v7.widget.RecyclerView rv = details.findViewById(R.id.rvPhotoComment);
        for (int i = 0; AppRun.find(text) == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.settle();
        }
        return AppRun.find(text);
    }

    /** Sends what is typed in the comment field. */
    static void send(Activity details, String text) {
        AppRun.type(details, R.id.etEditComment, text);
        AppRun.click(details.findViewById(R.id.tv_send));
    }

    /** My photo opens from the Me tab with its author and caption; a like shows and is stored, a second tap takes it back. */
    @Test
    public void detailsAndLike() {
        String nick = nick("阿青");
        Activity home = AppRun.login(nick);
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        Activity details = PhotoSteps.openMine(home, REMARK);
        assertTrue(details instanceof PhotoDetailsActivity);
        toTop(details);
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains(nick));
        tap(details.findViewById(R.id.tv_collect_num));
        assertTrue(AppRun.waitFor(() -> liked(id)));
        AppRun.idleFor(500);
        assertEquals("1", count(details.findViewById(R.id.tv_collect_num)));
        tap(details.findViewById(R.id.tv_collect_num));
        assertTrue(AppRun.waitFor(() -> !liked(id)));
        AppRun.idleFor(500);
        assertEquals("", count(details.findViewById(R.id.tv_collect_num)));
    }

    /** Another user's comment shows; mine is added, a reply names the comment it answers, I pin mine and delete theirs; a blank one is refused. */
    @Test
    public void comments() {
        User other = AppRun.register(nick("路人"));
        Activity home = AppRun.login(nick("阿青"));
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        String token;
        synchronized (Db.class) {
            token = Db.login(other);
        }
        AppRun.post("Comments/addComment", token, "type", "1", "parentid", "0", "obj_id", id, "content", "好看");
        Activity details = PhotoSteps.openMine(home, REMARK);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("好看") != null));

        send(details, "   ");
        assertTrue(AppRun.waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast())));

        send(details, "谢谢");
        assertTrue(AppRun.waitFor(() -> AppRun.find("谢谢") != null && comment("谢谢") != null));

        tap(scrollTo(details, "好看"));
        AppRun.clickText("回复");
        send(details, "不客气");
        assertTrue(AppRun.waitFor(() -> comment("不客气") != null));
        assertEquals(comment("好看").get("id"), comment("不客气").get("parent_id"));

        tap(scrollTo(details, "谢谢"));
        AppRun.clickText("置顶");
        assertTrue(AppRun.waitFor(() -> AppRun.find("置顶评论") != null));

        tap(scrollTo(details, "好看"));
        AppRun.clickText("删除");
        assertTrue(AppRun.waitFor(() -> comment("好看") == null));
        synchronized (Db.class) {
            assertEquals(2, Comments.count(id));
        }
        toTop(details);
        assertEquals("2", count(details.findViewById(R.id.tv_comm_num)));
    }

    /** My liked comment, older than the first page of all comments, shows only as hot; deleting it leaves no hot block. */
    @Test
    public void deletesAHotCommentOffTheFirstPage() {
        Activity home = AppRun.login(nick("阿青"));
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        PublicCommentTest.oldHotComment(id, AppRun.me().uid);
        Activity details = PhotoSteps.openMine(home, REMARK);
        tap(scrollTo(details, "最早的热评"));
        AppRun.clickText("删除");
        assertTrue(AppRun.waitFor(() -> comment("最早的热评") == null));
        toTop(details);
        assertNotNull(AppRun.texts().toString(), scrollTo(details, "全部评论"));
        assertNull(AppRun.texts().toString(), AppRun.find("热门评论"));
    }

    /** My photo's "more" board opens the original picture, which a tap closes; deleting the photo removes it and closes its page. */
    @Test
    public void originalPictureAndDelete() {
        AppRun.login(nick("阿青"));
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        Activity details = PhotoSteps.openMine(AppRun.top(), REMARK);
        tap(details.findViewById(R.id.ivRight));
        Activity img = AppRun.clickText("查看原图");
        assertTrue(img instanceof ImgActivity);
        touch(img.findViewById(R.id.img_view));
        assertTrue(AppRun.waitFor(() -> AppRun.top() == details));

        tap(details.findViewById(R.id.ivRight));
        AppRun.clickText("删除图片");
        assertTrue(AppRun.waitFor(() -> details.isFinishing()));
        synchronized (Db.class) {
            assertFalse(Photos.photos.containsKey(id));
        }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The details page, recreated as on rotation, holds its one photo page and no second one on top. */
    @Test
    public void recreatedDetailsKeepOnePage() {
        AppRun.login(nick("阿青"));
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        Intent intent = new Intent().putExtra("photoId", id);
        ActivityController<PhotoDetailsActivity> c = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup();
        Bundle saved = new Bundle();
        c.saveInstanceState(saved).pause().stop().destroy();
        c = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup(saved);
        try {
            AppRun.settle();
            assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BrowseImgFragment).count());
        } finally {
            c.pause().stop().destroy();
        }
    }

    /** My photo's caption is changed on the edit page opened from its "more" board; its details show the new one. */
    @Test
    public void editCaption() {
        AppRun.login(nick("阿青"));
        String id = PhotoSteps.publish(AppRun.me(), REMARK);
        Activity details = PhotoSteps.openMine(AppRun.top(), REMARK);
        tap(details.findViewById(R.id.ivRight));
        Activity edit = AppRun.clickText("编辑图片");
        assertTrue(edit instanceof com.lorroro.zxbb.ui.activity.EditReleaseActivity);
        ((TextView) edit.findViewById(R.id.et_intro)).setText("#阳台 换了新窗帘");
        AppRun.click(edit.findViewById(R.id.tvPublish));
        assertTrue(AppRun.waitFor(() -> {
            synchronized (Db.class) {
                return "#阳台 换了新窗帘".equals(Photos.photos.get(id).get("remark"));
            }
        }));
        AppRun.idleFor(1100);
        assertTrue(AppRun.waitFor(() -> AppRun.top() == details));
        toTop(details);
        assertTrue(AppRun.waitFor(() -> AppRun.find("#阳台 换了新窗帘") != null));
    }
}
