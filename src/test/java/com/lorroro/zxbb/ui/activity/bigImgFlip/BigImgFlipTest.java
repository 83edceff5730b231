/*
 * Puts an answer with two stored PNG pictures straight into Db and opens it as a second user
 * through an answerId link. The test then walks the full-size viewer: its page counter, a change
 * of page, and a tap that closes it.
 */
package com.lorroro.zxbb.ui.activity.bigImgFlip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Db;
import server.User;

/** An answer's pictures open full size, page by page, and a tap closes them. */
@RunWith(RobolectricTestRunner.class)
public class BigImgFlipTest {
    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Encodes a blank 60 by 40 RGB image as PNG in memory and stores it. The one URL returned is
     * used for both the full-size and the thumbnail fields.
     */
    static Map<String, Object> picture() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("new_pic_url", Db.saveFile("a.png", "image/png", png.toByteArray()));
        p.put("thumb_pic_url", p.get("new_pic_url"));
        return p;
    }

    @Test
    public void answerPictures() throws IOException {
        // Nicks take nanoTime modulo 100000 as a suffix, a number from 0 to 99999.
        User author = AppRun.register("答主" + System.nanoTime() % 100000);
        String id;
        synchronized (Db.class) {
            // The answer is attached to whichever question Db yields first. Its id from Db.id(4)
            // is also used as the sort_id.
            String question = Db.questions.keySet().iterator().next();
            id = Db.id(4);
            List<Object> imgs = new ArrayList<>();
            imgs.add(picture());
            imgs.add(picture());
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("answer_id", id);
            a.put("q_id", question);
            a.put("uid", author.uid);
            a.put("content", "两张图看看效果");
            a.put("imgs", imgs);
            a.put("addtime", String.valueOf(Db.now()));
            a.put("sort_id", id);
            Db.answers.put(id, a);
        }
        AppRun.login("读者" + System.nanoTime() % 100000);
        Activity answer = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?answerId=" + id)));
        // Waits until the picture list exists and has at least one child before the first one is
        // tapped.
        assertTrue(AppRun.waitFor(() -> answer.findViewById(R.id.pic_list) != null
                && ((RecyclerView) answer.findViewById(R.id.pic_list)).getChildCount() > 0));
        AppRun.click(((RecyclerView) answer.findViewById(R.id.pic_list)).getChildAt(0));
        Activity big = AppRun.follow();
        assertTrue(big instanceof BigImgFlipActivity);
        TextView title = big.findViewById(R.id.tvTitle);
        // The counter shows the current page over the total, counting from 1. Page 0 of 2 reads 1
        // / 2, and setCurrentItem(1) makes it 2 / 2.
        assertEquals("1 / 2", title.getText().toString());
        ((ViewPager) big.findViewById(R.id.vpBigImg)).setCurrentItem(1);
        AppRun.settle();
        assertEquals("2 / 2", title.getText().toString());
        View photo = ((ViewPager) big.findViewById(R.id.vpBigImg)).getChildAt(0).findViewById(R.id.ivBigImg);
        // A down and then an up at (10,10), 50 ms apart from the same start time, make a tap on
        // the image view. That tap must finish the viewer.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(AppRun.waitFor(big::isFinishing));
    }
}
