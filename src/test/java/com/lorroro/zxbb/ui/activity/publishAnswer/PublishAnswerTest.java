/*
 * Finds a seeded question by its title, opens it from a web link and reaches PublishAnswerActivity
 * through the floating button. Pressing "发布" while empty must store nothing and leave the screen
 * in place. A picture path is handed back as the chooser's result, the text is submitted, and Db
 * must hold the text with one image while AnswerActivity opens. Editing through the more menu must
 * then change the stored text and keep the one image.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Db;

/** An answer written with a picture from the question screen, listed under its question, then edited. */
@RunWith(RobolectricTestRunner.class)
public class PublishAnswerTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Collects my answers to the question into a new list under the lock; the maps in it are the
     * stored ones themselves.
     */
    static List<Map<String, Object>> answersOf(String qid, String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (Db.class) {
            for (Map<String, Object> a : Db.answers.values()) if (qid.equals(a.get("q_id")) && uid.equals(a.get("uid"))) l.add(a);
        }
        return l;
    }

    /**
     * Returns the id of the first question with this title, in the map's iteration order, or
     * throws an AssertionError naming the title.
     */
    static String question(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> q : Db.questions.values()) if (title.equals(q.get("title"))) return (String) q.get("id");
        }
        throw new AssertionError(title);
    }

    @Test
    public void writesAnAnswerWithAPictureAndEditsIt() throws Exception {
        AppRun.login("写回答的人");
        String uid = AppRun.me().uid, qid = question("北欧风卧室选什么颜色的窗帘？");
        Activity talk = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?questionId=" + qid)));
        assertTrue(AppRun.waitFor(() -> AppRun.texts().contains("北欧风卧室选什么颜色的窗帘？")));
        AppRun.click(talk.findViewById(R.id.btn_float));
        Activity publish = AppRun.follow();
        assertTrue(String.valueOf(publish), publish instanceof PublishAnswerActivity);

        // An empty answer is not sent.
        AppRun.clickText("发布");
        AppRun.settle();
        assertTrue(answersOf(qid, uid).isEmpty());
        assertEquals(publish, AppRun.top());

        // A picture from the album: the chooser hands back its path.
        assertTrue(publish.findViewById(R.id.ivAddPhoto).getHeight() > 0);
        AppRun.click(publish.findViewById(R.id.ivAddPhoto));
        // The shadow records the intent started for a result, which must target
        // ChoosePhotoActivity; it is reused below as the request that the result answers.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ChoosePhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) ;
        // A real 300 x 200 PNG is written to a temporary file, so the path handed back points to a
        // readable picture.
        File png = File.createTempFile("answer", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // Delivers RESULT_OK with the path list under RESULT_DATA_PHOTOLIST, as the chooser would
        // return it.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PublishAnswerFragment.RESULT_DATA_PHOTOLIST, paths));
        AppRun.settle();

        ((EditText) publish.findViewById(R.id.edAnswer)).setText("奶白色的棉麻窗帘，配原木色家具。");
        AppRun.click(publish.findViewById(R.id.tvSubmit));
        // Waits on Db rather than on the screen, because the stored answer is what decides whether
        // the submit went through.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !answersOf(qid, uid).isEmpty()));
        Activity answer = AppRun.follow();
        assertTrue(String.valueOf(answer), answer instanceof AnswerActivity);
        Map<String, Object> stored = answersOf(qid, uid).get(0);
        assertEquals("奶白色的棉麻窗帘，配原木色家具。", stored.get("content"));
        assertEquals(1, ((List<?>) stored.get("imgs")).size());
        assertTrue(AppRun.waitFor(() -> AppRun.texts().contains("奶白色的棉麻窗帘，配原木色家具。")));

        // The more menu holds "编辑回答", which reopens PublishAnswerActivity filled with the stored
        // text.
        AppRun.click(answer.findViewById(R.id.iv_more));
        AppRun.settle();
        Activity edit = AppRun.clickText("编辑回答");
        assertTrue(String.valueOf(edit), edit instanceof PublishAnswerActivity);
        EditText text = edit.findViewById(R.id.edAnswer);
        assertEquals("奶白色的棉麻窗帘，配原木色家具。", text.getText().toString());
        text.setText("换成了浅灰色的遮光窗帘。");
        AppRun.click(edit.findViewById(R.id.tvSubmit));
        assertTrue(AppRun.waitFor(() -> "换成了浅灰色的遮光窗帘。".equals(answersOf(qid, uid).get(0).get("content"))));
        // Editing only the text keeps the stored picture, so the image count stays at one.
        assertEquals(1, ((List<?>) answersOf(qid, uid).get(0).get("imgs")).size());
    }
}
