/*
 * Opens a question's detail screen from a view link and checks its answers, the follow toggle and
 * the title bar's colour after scrolling, plus the retry message for a question that does not
 * exist. Two helpers read shared question records under the Db class lock: question turns a title
 * into an id, and follows checks a uid against that question's followers set. The follow test taps
 * the toggle twice and checks after each tap that the label and the stored set agree.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

import server.Db;
import server.User;

/** A question with its answers, followed and unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class TalkDetailTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Scans every question record for an exact title match; it throws AssertionError rather than
     * returning null, so a missing seed fails the test at once and names the title.
     */
    static String question(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> q : Db.questions.values()) if (title.equals(q.get("title"))) return (String) q.get("id");
        }
        throw new AssertionError("no question " + title);
    }

    @SuppressWarnings("unchecked")
    static boolean follows(String qid, User u) {
        synchronized (Db.class) {
            // A question with no followers entry yet counts as not followed instead of failing on
            // a null cast.
            Object f = Db.questions.get(qid).get("followers");
            return f != null && ((Set<String>) f).contains(u.uid);
        }
    }

    @Test
    public void showsQuestionWithAnswersAndFollowsIt() {
        AppRun.login("关注者");
        String qid = question("小客厅怎么布置显得大？");
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?questionId=" + qid)));
        assertTrue(String.valueOf(a), a instanceof TalkDetailActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("用镜面和吊柜，地面留空。")));
        assertTrue(AppRun.texts().toString(), AppRun.texts().contains("小客厅怎么布置显得大？"));

        // Each tap is awaited by its new label before the stored set is read, so the store is
        // checked only after the screen has reacted.
        AppRun.click(AppRun.find("关注话题"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("已关注话题") != null));
        assertTrue(follows(qid, AppRun.me()));

        AppRun.click(AppRun.find("已关注话题"));
        assertTrue(AppRun.waitFor(() -> AppRun.find("关注话题") != null));
        assertFalse(follows(qid, AppRun.me()));

        ((RecyclerView) a.findViewById(R.id.recycleView)).scrollBy(0, 2000);
        AppRun.settle();
        Drawable bar = ((LayerDrawable) a.findViewById(R.id.rlTitleBar).getBackground()).getDrawable(1);
        assertTrue(Color.luminance(((GradientDrawable) bar).getColor().getDefaultColor()) < 0.2f);
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.tv_tt_question_title)).getCurrentTextColor());
    }

    /** A link to a question that is gone shows the error; the share icon beside it then leaves the screen as it is. */
    @Test
    public void shareIconOfAQuestionThatIsGoneKeepsTheScreen() {
        AppRun.login("分享者");
        // No question is expected to have id 0, so the screen shows the retry message; the
        // right-hand icon is then tapped and the same activity must stay on top and not be
        // finishing.
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?questionId=0")));
        assertTrue(String.valueOf(a), a instanceof TalkDetailActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("网络不给力，点击重试")));
        AppRun.click(a.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        assertTrue(AppRun.top() == a && !a.isFinishing());
    }
}
