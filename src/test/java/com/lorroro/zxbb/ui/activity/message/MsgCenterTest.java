/*
 * Tests of the message centre, which is opened from the home feed's message button into
 * MsgTabActivity. Other users act either through AppRun.post to server endpoints, with a token
 * from Db.login, or by direct writes into Db under the Db class lock. Covered are: follow notices
 * and the following-activity tab; a kind's detail list, which marks notices read; the system tab
 * after its notifications prompt is closed; a linkless notice that opens nothing; MsgNumActivity's
 * new answers; and the tone and vibration played for unread messages at start.
 */
package com.lorroro.zxbb.ui.activity.message;

import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.MessageEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Db;
import server.StatFeedback;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Returns the token that AppRun.post sends, so a request can be made as another user without
     * changing who the app is logged in as.
     */
    static String token(User u) {
        synchronized (Db.class) {
            return Db.login(u);
        }
    }

    /** The message centre, from the feed's message button. */
    static Activity messages(Activity home) {
        AppRun.click(home.findViewById(R.id.flMessage));
        // The activity started by the click is taken with AppRun.follow and must be MsgTabActivity
        // before it is returned.
        Activity msg = AppRun.follow();
        assertTrue(msg.toString(), msg instanceof MsgTabActivity);
        return msg;
    }

    /** Another user's follow shows in the centre's "关于我" tab; what a user I follow did, in "关注动态". */
    @Test
    public void followShowsInMessageCentre() {
        User fan = AppRun.register("粉丝甲"), idol = AppRun.register("达人甲"), other = AppRun.register("路人甲");
        Activity home = AppRun.login("被关注者");
        AppRun.post("Interaction/follow", token(fan), "befollowed_uid", AppRun.me().uid);
        AppRun.post("Interaction/follow", token(AppRun.me()), "befollowed_uid", idol.uid);
        AppRun.post("Interaction/follow", token(idol), "befollowed_uid", other.uid);
        messages(home);
        // Waits for all four tab and row labels and the follow notice together, so the later click
        // on "关注动态" finds its tab.
        assertTrue(texts().toString(), waitFor(() -> texts().containsAll(Arrays.asList("关注动态", "关于我", "系统消息", "关注")) && texts().toString().contains("粉丝甲 关注了你")));
        AppRun.clickText("关注动态");
        assertTrue(texts().toString(), waitFor(() -> texts().contains("达人甲") && texts().contains("关注了 路人甲")));
    }

    /** A kind's row opens its notices, which are then read; the system tab lists the system messages. */
    @Test
    public void noticesOfOneKindAndSystemMessages() {
        User fan = AppRun.register("粉丝乙");
        Activity home = AppRun.login("被关注者乙");
        User me = AppRun.me();
        AppRun.post("Interaction/follow", token(fan), "befollowed_uid", me.uid);
        Activity msg = messages(home);
        assertTrue(texts().toString(), waitFor(() -> texts().toString().contains("粉丝乙 关注了你")));
        // Clicking the "关注" kind row opens MergeDetailsActivity listing notices of that kind.
        Activity list = AppRun.clickText("关注");
        assertTrue(list.toString(), list instanceof MergeDetailsActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("粉丝乙") && texts().contains("关注了你")));
        synchronized (Db.class) {
            // Opening the list must have marked every notice of mine as read, so none is left
            // unread.
            assertEquals(0, countUnread(me));
        }
        list.finish();
        // After the list finishes, follow returns to the message centre before its pager is
        // switched to index 2, the system tab.
        AppRun.follow();
        ((ViewPager) msg.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("欢迎加入社区")));
    }

    /** With notifications off the system tab leads with a prompt; closing it leaves each message shown once, in order. */
    @Test
    public void closingTheNotificationPromptKeepsTheSystemMessages() {
        Activity home = AppRun.login("关提示的人");
        synchronized (Db.class) {
            // Two feedback replies are added for me, and they must show in the system tab ahead of
            // the welcome message.
            StatFeedback.reply(AppRun.me(), "回复一");
            StatFeedback.reply(AppRun.me(), "回复二");
        }
        // With notifications disabled on the shadow NotificationManager, the system tab shows the
        // "打开推送通知" prompt.
        shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity msg = messages(home);
        ((ViewPager) msg.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("打开推送通知") && texts().contains("回复一")));
        // The prompt text's grandparent is the prompt row, which holds its iv_close button.
        View prompt = (View) AppRun.find("打开推送通知").getParent().getParent();
        AppRun.click(prompt.findViewById(R.id.iv_close));
        AppRun.idleFor(1000);
        List<String> shown = new ArrayList<>(texts());
        // retainAll keeps the on-screen order, so the prompt staying visible or a reply showing
        // twice would change the list and fail the equality.
        shown.retainAll(Arrays.asList("打开推送通知", "回复一", "回复二", "欢迎加入社区"));
        assertEquals(Arrays.asList("回复一", "回复二", "欢迎加入社区"), shown);
    }

    /** A notice without a link, refreshed into the row where one with a link was, opens nothing. */
    @Test
    public void noticeWithoutALinkOpensNothing() {
        User sender = AppRun.register("发通知的人");
        Activity home = AppRun.login("收通知的人");
        User me = AppRun.me();
        synchronized (Db.class) {
            // The first notice carries a topic link; after a refresh, the notice added later
            // without a link takes the row that was clicked.
            Map<String, Object> linked = Db.notice(me, sender, "like", Db.id(), "看看这些瓷砖");
            linked.put("obj_type", "topic");
            linked.put("link", "hhz://search-tag:瓷砖");
        }
        messages(home);
        assertTrue(texts().toString(), waitFor(() -> texts().toString().contains("看看这些瓷砖")));
        Activity list = AppRun.clickText("点赞");
        assertTrue(texts().toString(), waitFor(() -> texts().contains("发通知的人 看看这些瓷砖")));
        synchronized (Db.class) {
            Db.notice(me, sender, "like", Db.id(), "只是告诉你一声").put("obj_type", "topic");
        }
        ((MergeDetailsFragment) list.getFragmentManager().findFragmentByTag(MergeDetailsFragment.class.getSimpleName())).onRefresh();
        assertTrue(texts().toString(), waitFor(() -> texts().contains("发通知的人 只是告诉你一声")));
        AppRun.click(AppRun.find("发通知的人 只是告诉你一声"));
        Activity top = AppRun.follow();
        // Clicking the linkless notice must start nothing, so the detail list is still the top
        // activity.
        assertTrue(top.toString(), top == list);
    }

    /**
     * Counts my notices whose read field is not Boolean.TRUE, so a missing value or a non-Boolean
     * one counts as unread. Callers hold the Db lock, because Db.notices is read directly.
     */
    static int countUnread(User me) {
        int n = 0;
        for (Map<String, Object> e : Db.notices) if (me.uid.equals(e.get("uid")) && !Boolean.TRUE.equals(e.get("read"))) n++;
        return n;
    }

    /** New answers to my question, listed from the question's notice. */
    @Test
    public void newAnswersToMyQuestion() {
        User answerer = AppRun.register("答题人");
        AppRun.login("提问人");
        User me = AppRun.me();
        String qid;
        synchronized (Db.class) {
            // The question is written straight into Db.questions, owned by me, so that an answer
            // can be posted to it.
            Map<String, Object> q = new LinkedHashMap<>();
            qid = Db.id();
            q.put("id", qid);
            q.put("uid", me.uid);
            q.put("title", "墙面刷什么漆好？");
            q.put("content", "想要环保一点的");
            q.put("tags", new ArrayList<>(Arrays.asList("墙面")));
            q.put("addtime", Db.now());
            Db.questions.put(qid, q);
        }
        AppRun.post("Answer/addAnswer", token(answerer), "q_id", qid, "content", "选水性漆，味道小");
        // A MessageInfo is filled by hand with the question's id, title, answer count and time, as
        // a notice would carry them.
        MessageEntity.MessagesInfo.MessageInfo info = new MessageEntity.MessagesInfo.MessageInfo();
        info.type = "45";
        info.obj_id = qid;
        info.question_title = "墙面刷什么漆好？";
        info.question_answer_count = "1";
        info.addtime = "0";
        // No screen of the app opens it: it is started as a notice's link would start it.
        AppRun.app().startActivity(new Intent(AppRun.app(), MsgNumActivity.class).putExtra(MsgNumActivity.PARAM_INFO, info).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity num = AppRun.follow();
        assertTrue(num.toString(), num instanceof MsgNumActivity);
        // "1个新回答" follows from question_answer_count "1"; the answer's text and its author must be
        // listed too.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("1个新回答") && texts().contains("选水性漆，味道小") && texts().contains("答题人")));
    }

    /** Unread messages at the start sound the tone and vibrate. */
    @Test
    public void unreadMessagesSoundAndVibrate() {
        User fan = AppRun.register("粉丝丙");
        User me = AppRun.register("被提醒的人");
        // The follow is posted before login, so an unread notice already exists when the app
        // starts.
        AppRun.post("Interaction/follow", token(fan), "befollowed_uid", me.uid);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer the app creates, so the states of the tone's
        // players can be checked later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppRun.login(me);
        Vibrator vibrator = (Vibrator) AppRun.app().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(waitFor(() -> shadowOf(vibrator).getPattern() != null));
        // The vibration must use the pattern 100 then 400 milliseconds.
        assertArrayEquals(new long[]{100, 400}, shadowOf(vibrator).getPattern());
        // The tone (assets/playend.wav) was played: started, and done (and released) by now.
        assertTrue(waitFor(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                || p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED || p.getState() == ShadowMediaPlayer.State.END)));
        // Once the tone is done no player is left holding its native resources.
        assertTrue(waitFor(() -> players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END)));
    }
}
