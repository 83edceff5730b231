/*
 * Creates an answer, an answer favourite and a question follow through the server API for a new
 * user. It then opens each of the three Me-tab lists in turn and waits for the matching text. Ids
 * are looked up in Db with AnswerDetailTest's find helper.
 */
package com.lorroro.zxbb.ui.activity.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerDetailTest;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;
import com.lorroro.zxbb.ui.activity.example.favoriteList.FavoriteListActivity;
import com.lorroro.zxbb.ui.activity.example.userAnswer.UserAnswerActivity;
import com.lorroro.zxbb.ui.activity.example.userFollow.UserFollowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.Db;

/** From the Me tab, my answers, my favourite answers and the questions I follow. */
@RunWith(RobolectricTestRunner.class)
public class MyAnswersAndFollowsTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Waits until the entry exists and is shown, taps it, and returns the activity that the tap
     * started. If the entry never shows, the test fails.
     */
    static Activity open(Activity home, int id) {
        assertTrue(AppRun.waitFor(() -> home.findViewById(id) != null && home.findViewById(id).isShown()));
        AppRun.click(home.findViewById(id));
        return AppRun.follow();
    }

    @Test
    public void listsMyAnswersFavouritesAndFollowedQuestions() {
        Activity home = AppRun.login("问答达人");
        String token = JApplication.getInstance().getCurrentUserToken();
        // The answer is posted with an empty picture list, and its text is what the my-answers
        // list must show.
        AppRun.post("Answer/addAnswer", token, "q_id", AnswerDetailTest.find(Db.questions, "title", "北欧风卧室选什么颜色的窗帘？", "id"),
                "content", "米白色最百搭。", "img_pics", "[]");
        AppRun.post("Interaction/favorite", token, "obj_type", "4", "obj_id", AnswerDetailTest.find(Db.answers, "content", "用镜面和吊柜，地面留空。", "answer_id"));
        AppRun.post("Question/follow_question", token, "q_id", AnswerDetailTest.find(Db.questions, "title", "厨房收纳有什么好办法？", "id"));

        PhotoSteps.meTab(home);
        Activity mine = open(home, R.id.llAnswer);
        assertTrue(String.valueOf(mine), mine instanceof UserAnswerActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("米白色最百搭。")));
        View likes = AppRun.find("赞");
        // The praise count and its label must share a parent and sit at the same Y, with 0 pixels
        // of tolerance.
        assertEquals("count beside its word", ((View) likes.getParent()).findViewById(R.id.example_praise_num).getY(), likes.getY(), 0);
        // Each list is finished and top() is called before the next entry is opened from home.
        mine.finish();
        AppRun.top();

        Activity favourites = open(home, R.id.rlCollectAnswer);
        assertTrue(String.valueOf(favourites), favourites instanceof FavoriteListActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("用镜面和吊柜，地面留空。")));
        favourites.finish();
        AppRun.top();

        Activity follows = open(home, R.id.rlAttentionTopic);
        assertTrue(String.valueOf(follows), follows instanceof UserFollowActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("厨房收纳有什么好办法？")));
    }
}
