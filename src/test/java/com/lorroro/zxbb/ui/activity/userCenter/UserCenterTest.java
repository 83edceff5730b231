/*
 * End-to-end tests of a user's profile page under Robolectric: the header counts, the published
 * photos, following with its notice, blocking and the settings blacklist, the following and fans
 * lists, the article list, and recreation after saved state. The profile helper opens a page
 * through a view intent carrying the uid and waits for the nick, so every caller starts from a
 * loaded page. Setup that the UI cannot do is written straight into the shared user sets, and all
 * such reads and writes hold the lock on the Db class object. The article helper builds published
 * article records for the article-list tests.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import static com.lorroro.zxbb.AppRun.click;
import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.BlackListActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.feedback.FeedbackTest;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.fans.FansActivity;
import com.lorroro.zxbb.utils.MTextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;
import server.Photos;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @After
    public void close() {
        AppRun.close();
    }

    /** A user's page, opened from a link as a push message opens it. */
    static Activity profile(User u) {
        // The uid travels in the link's query, as a push message would pass it; the nick check
        // keeps callers from touching a page that is still loading.
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://user?uid=" + u.uid)));
        assertTrue(a.toString(), a instanceof UserCenterActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains(u.nick())));
        return a;
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is absent.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page shows the user, the counts and what the user published; a designer's, the quote. */
    @Test
    public void profileShowsUserCountsAndPhotos() {
        User owner = AppRun.register("主页屋主");
        synchronized (Db.class) {
            // The photo is added before the visitor logs in, so the page's first load already
            // includes it.
            Photos.add(owner, Db.FILES + "cover10ku0b4.png", "阳光书房", "", null);
        }
        AppRun.login("访客甲");
        Activity page = profile(owner);
        RecyclerView feed = page.findViewById(R.id.recycleView);
        // Scrolling to position 1 brings the photo row into layout; the check joins all texts into
        // one string, so a match inside a longer text also counts.
        feed.scrollToPosition(1);
        assertTrue(texts().toString(), waitFor(() -> texts().toString().contains("阳光书房")));
        assertEquals("1", text(page, R.id.tvPhotoNum));
        // A count label is the number, a newline, then the caption, so "0\n被关注" means no fans yet.
        assertEquals("0\n被关注", text(page, R.id.tv_be_followed));
        // A seeded designer's page shows the quote.
        User designer;
        synchronized (Db.class) {
            // get() throws NoSuchElementException if no seeded user has that nick, failing the
            // test before the page opens.
            designer = Db.users.values().stream().filter(u -> "设计师老王".equals(u.nick())).findFirst().get();
        }
        profile(designer);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("300-800元/平米（接受面议）")));
    }

    /** A count label sized as a whole keeps its size, 13 dip, as the header's labels do. */
    @Test
    public void sizedLabelKeepsItsSize() {
        // The whole label is expected to carry exactly one AbsoluteSizeSpan of size 13; a second
        // span or a different size fails.
        CharSequence label = MTextUtils.addFontSpan("被关注", 13);
        assertTrue(label instanceof Spanned);
        AbsoluteSizeSpan[] sizes = ((Spanned) label).getSpans(0, label.length(), AbsoluteSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(13, sizes[0].getSize());
    }

    /** Follow, then unfollow after the confirmation; the followed user gets a notice. */
    @Test
    public void followAndUnfollow() {
        User owner = AppRun.register("被关注屋主");
        AppRun.login("关注者");
        User me = AppRun.me();
        Activity page = profile(owner);
        AppRun.clickText("关注");
        assertTrue(waitFor(() -> "已关注".equals(text(page, R.id.tv_attent))));
        synchronized (Db.class) {
            // The relation must be stored on both sides: the visitor's following set and the
            // owner's fans set.
            assertTrue(me.following.contains(owner.uid) && owner.fans.contains(me.uid));
            boolean noticed = false;
            // The loop visits every notice and ORs in any that is addressed to the owner with type
            // "follow", so one such notice is enough.
            for (Map<String, Object> n : Db.notices) noticed |= owner.uid.equals(n.get("uid")) && "follow".equals(n.get("type"));
            assertTrue(noticed);
        }
        AppRun.clickText("已关注");
        // Tapping the followed label opens a confirmation first; settle lets it show before its
        // confirm button is tapped, and both sets must then be empty of each other.
        AppRun.settle();
        AppRun.clickText("确定");
        assertTrue(waitFor(() -> "关注".equals(text(page, R.id.tv_attent))));
        synchronized (Db.class) {
            assertFalse(me.following.contains(owner.uid) || owner.fans.contains(me.uid));
        }
    }

    /** Block a followed user from the page's menu, which ends the follow (the fan count drops) and then offers to unblock; the blocked user is listed in settings' blacklist and can be let go. */
    @Test
    public void blockThenUnblockFromBlacklist() {
        User owner = AppRun.register("被拉黑屋主");
        AppRun.login("拉黑者");
        User me = AppRun.me();
        Activity page = profile(owner);
        // The follow is made first so the block has a relation to end, seen as the fan count going
        // from 0 to 1.
        AppRun.clickText("关注");
        assertTrue(waitFor(() -> "已关注".equals(text(page, R.id.tv_attent))));
        assertTrue(waitFor(() -> "1\n被关注".equals(text(page, R.id.tv_be_followed))));
        click(page.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        // The same text is tapped twice: first the menu item, then, after settle, the confirmation
        // button labelled alike.
        AppRun.clickText("加入黑名单");
        AppRun.settle();
        AppRun.clickText("加入黑名单");
        assertTrue(waitFor(() -> {
            // The lock is taken inside the lambda because each poll reads the shared block set
            // again.
            synchronized (Db.class) {
                return me.blocked.contains(owner.uid);
            }
        }));
        assertTrue(waitFor(() -> "关注".equals(text(page, R.id.tv_attent))));
        assertEquals("0\n被关注", text(page, R.id.tv_be_followed));
        // While blocked, neither can follow the other: the server refuses and the app shows why.
        AppRun.clickText("关注");
        // While the block stands, a follow tap must produce this toast and must store no follow.
        assertTrue(waitFor(() -> "你们之间有黑名单关系，无法关注".equals(ShadowToast.getTextOfLatestToast())));
        synchronized (Db.class) {
            assertFalse(me.following.contains(owner.uid));
        }
        click(page.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        // With the block stored, the same menu now offers to lift it.
        assertTrue(texts().toString(), texts().contains("解除黑名单"));
        AppRun.start();
        AppRun.clickText("我的");
        AppRun.clickText("设置");
        // clickText returns the screen the tap opened, which must be the blacklist.
        Activity list = AppRun.clickText("黑名单");
        assertTrue(list.toString(), list instanceof BlackListActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("被拉黑屋主")));
        AppRun.clickText("移除");
        // Removal is awaited by the name leaving the list, and the stored block set is then
        // checked as well.
        assertTrue(texts().toString(), waitFor(() -> !texts().contains("被拉黑屋主")));
        synchronized (Db.class) {
            assertFalse(me.blocked.contains(owner.uid));
        }
    }

    /** The follow count opens the list of those the user follows, the fan count the fans. */
    @Test
    public void followingAndFansLists() {
        User owner = AppRun.register("人缘屋主"), friend = AppRun.register("被他关注的人");
        synchronized (Db.class) {
            // The relation is written directly on both sides, so the following list starts with
            // exactly this one user.
            owner.following.add(friend.uid);
            friend.fans.add(owner.uid);
        }
        AppRun.login("看列表的人");
        Activity page = profile(owner);
        // The follow count is looked up inside the list view, where the page's header is laid out.
        click(page.findViewById(R.id.recycleView).findViewById(R.id.tv_follow));
        Activity fans = AppRun.follow();
        assertTrue(fans.toString(), fans instanceof FansActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("被他关注的人")));

        // The follow ends elsewhere; a pull shows the list as it is now.
        synchronized (Db.class) {
            // Ending the relation behind the screen's back means only a reload can drop the name,
            // so the pull-down proves the list refreshes rather than reusing what it showed.
            owner.following.remove(friend.uid);
            friend.fans.remove(owner.uid);
        }
        FeedbackTest.pullDown(fans.findViewById(R.id.list_pic));
        assertTrue(texts().toString(), waitFor(() -> !texts().contains("被他关注的人")));
    }

    /** The article count opens the user's published articles and diaries. */
    @Test
    public void userArticles() {
        User writer = AppRun.register("日记作者");
        String id = article(writer, "老房翻新日记");
        synchronized (Db.class) {
            // The new article's id is passed to Db.dynamic with type "blank" for the writer.
            Db.dynamic(writer, "blank", id);
        }
        AppRun.login("读者丁");
        Activity page = profile(writer);
        click(page.findViewById(R.id.llArticle));
        Activity articles = AppRun.follow();
        assertTrue(articles.toString(), articles instanceof UserArticleActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("老房翻新日记")));
        // getGlobalVisibleRect returns true only if some part of the title is visible on screen,
        // not merely present in the view tree.
        assertTrue("title on screen", AppRun.find("老房翻新日记").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** A user's page made again (a turn of the screen) shows one profile page, not the restored one under a new one. */
    @Test
    public void profileMadeAgainKeepsOnePage() {
        User owner = AppRun.register("转屏屋主");
        AppRun.login("转屏访客");
        Intent intent = new Intent(AppRun.app(), UserCenterActivity.class).putExtra(UserCenterActivity.ARG_UID, owner.uid);
        // The first activity is taken through pause, save, stop and destroy in the order a screen
        // turn uses, and its Bundle feeds the second build.
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        assertTrue(waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName()) != null));
        Bundle state = new Bundle();
        c.pause().saveInstanceState(state).stop().destroy();
        ActivityController<UserCenterActivity> again = Robolectric.buildActivity(UserCenterActivity.class, intent).setup(state);
        try {
            UserCenterActivity a = again.get();
            Fragment restored = a.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());
            // The fragment found by tag must become a different instance from the restored one,
            // and then exactly one PersonalFragment may remain among all fragments.
            assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName()) != restored));
            AppRun.settle();
            int pages = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof PersonalFragment) pages++;
            assertEquals(1, pages);
        } finally {
            // The second activity is torn down in finally so it cannot outlive a failed assertion.
            again.pause().stop().destroy();
        }
    }

    /** A user's articles opened with the user's info but no count, as a user_photo_ link opens them. */
    @Test
    public void userArticlesWithoutCount() {
        User writer = AppRun.register("无数日记作者");
        article(writer, "小户型改造日记");
        AppRun.login("读者戊");
        // The user info carries only the uid, and no article count is passed.
        HZUserInfo info = new HZUserInfo();
        info.uid = writer.uid;
        AppRun.app().startActivity(new Intent(AppRun.app(), UserArticleActivity.class).putExtra("user_info", info)
                .putExtra("search_type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity articles = AppRun.follow();
        assertTrue(articles.toString(), articles instanceof UserArticleActivity);
        // The heading is the writer's nick followed by "的文章", so it proves the nick was fetched
        // from the uid alone.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("小户型改造日记") && texts().contains("无数日记作者的文章")));
    }

    /** A published article (diary) of writer's in the server stand-in; returns its id. */
    private static String article(User writer, String title) {
        // The record uses the same fresh id as both blank_id and bid, and status "1" with the
        // stated cover and content; it is keyed by that id in Db.blanks and the id is returned for
        // callers to link further data.
        synchronized (Db.class) {
            Map<String, Object> b = new java.util.LinkedHashMap<>();
            String id = Db.id();
            b.put("blank_id", id);
            b.put("bid", id);
            b.put("uid", writer.uid);
            b.put("title", title);
            b.put("content", "<p>第一周：拆除</p>");
            b.put("cover_pic_url", Db.FILES + "cover10ku0b4.png");
            b.put("status", "1");
            b.put("addtime", Db.now());
            Db.blanks.put(id, b);
            return id;
        }
    }
}
