package com.lorroro.zxbb.ui.activity.photo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27 (mine): the Me tab lists my photos, newest first; a photo opens in the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {
    @After
    public void close() {
        AppRun.close();
    }

    @Test
    public void myPhotos() {
        Activity home = AppRun.login("相册" + System.nanoTime() % 100000);
        PhotoSteps.publish(AppRun.me(), "#厨房 旧橱柜");
        PhotoSteps.publish(AppRun.me(), "#厨房 新橱柜");
        PhotoSteps.meTab(home);
        AppRun.click(home.findViewById(R.id.llPhoto));
        Activity list = AppRun.follow();
        assertTrue(list instanceof PhotoActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("2张") != null));
        assertNotNull(AppRun.find("我的图片"));
        AppRun.click(list.findViewById(R.id.tv_big));
        RecyclerView rv = list.findViewById(R.id.list_pic);
        assertTrue(AppRun.waitFor(() -> PhotoSteps.in(rv, "#厨房 新橱柜") != null));
        assertNotNull(PhotoSteps.in(rv.findViewHolderForAdapterPosition(0).itemView, "#厨房 新橱柜"));
        rv.scrollToPosition(1);
        AppRun.settle();
        AppRun.click(rv.findViewHolderForAdapterPosition(1).itemView);
        Activity pager = AppRun.follow();
        assertTrue(pager instanceof FlipImageActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("#厨房 旧橱柜") != null));
    }

}
