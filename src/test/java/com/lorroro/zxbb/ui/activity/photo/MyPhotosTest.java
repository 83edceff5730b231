package com.lorroro.zxbb.ui.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.Db;
import server.User;

/** The Me tab shows my counts and my avatar big; it lists my photos, newest first; a photo opens in the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void myPhotos() {
        // The nanoTime suffix gives a different nickname on each run of the test.
        Activity home = AppRun.login("相册" + System.nanoTime() % 100000);
        PhotoSteps.publish(AppRun.me(), "#厨房 旧橱柜");
        PhotoSteps.publish(AppRun.me(), "#厨房 新橱柜");
        User me = AppRun.me(), followed = AppRun.register("被我关注的人");
        synchronized (Db.class) {
            me.following.add(followed.uid);
            followed.fans.add(me.uid);
            // big_avatar is set under the Db lock, with Db.FILES prefixed to a file name;
            // ImgActivity must receive exactly that string as photoUrl.
            me.info.put("big_avatar", Db.FILES + "cover10ku0b4.png");
        }
        PhotoSteps.meTab(home);
        int[] counts = {R.id.tvPhotoNum, R.id.tvArticleNum, R.id.tvAnswerNum, R.id.tvFans, R.id.tvAttens, R.id.tvDraftNum};
        String[] shown = new String[counts.length];
        for (int i = 0; i < counts.length; i++) shown[i] = ((TextView) home.findViewById(counts[i])).getText().toString();
        // The expected strings pair with the ids in counts by position: two photos, then zeros,
        // then "关注 1" and "粉丝 0" from the one follow.
        assertEquals(Arrays.asList("2", "0", "0", "关注 1", "粉丝 0", "0"), Arrays.asList(shown));
        AppRun.click(home.findViewById(R.id.ivAvatar));
        Activity big = AppRun.follow();
        assertTrue(String.valueOf(big), big instanceof ImgActivity);
        assertEquals(Db.FILES + "cover10ku0b4.png", big.getIntent().getStringExtra("photoUrl"));
        big.finish();
        // AppRun.top is called after ImgActivity finishes and before home is clicked again.
        AppRun.top();
        AppRun.click(home.findViewById(R.id.llPhoto));
        Activity list = AppRun.follow();
        assertTrue(list instanceof PhotoActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("2张") != null));
        assertNotNull(AppRun.find("我的图片"));
        // tv_big is clicked before the rows are inspected; the newest photo, "新橱柜", is then
        // expected at adapter position 0.
        AppRun.click(list.findViewById(R.id.tv_big));
        RecyclerView rv = list.findViewById(R.id.list_pic);
        assertTrue(AppRun.waitFor(() -> PhotoSteps.in(rv, "#厨房 新橱柜") != null));
        assertNotNull(PhotoSteps.in(rv.findViewHolderForAdapterPosition(0).itemView, "#厨房 新橱柜"));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 1
        // is scrolled to and settled before it is clicked.
        rv.scrollToPosition(1);
        AppRun.settle();
        AppRun.click(rv.findViewHolderForAdapterPosition(1).itemView);
        Activity pager = AppRun.follow();
        assertTrue(pager instanceof FlipImageActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("#厨房 旧橱柜") != null));
    }

}
