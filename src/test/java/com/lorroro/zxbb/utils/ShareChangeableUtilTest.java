package com.lorroro.zxbb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.Published;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Db;
import server.Stats;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class ShareChangeableUtilTest {

    /** A photo in the feed is shared to QQ with its title, text, link and picture; WeChat is checked first. */
    @Test
    public void photoIsSharedFromTheFeed() {
        User bob = AppRun.register("Bob");
        String photo = Published.photo(bob, "分享这张");
        FragmentActivity home = (FragmentActivity) AppRun.login("Amy");
        synchronized (Db.class) {
            AppRun.me().following.add(bob.uid);
            bob.fans.add(AppRun.me().uid);
        }
        AppRun.clickText("全部");
        AppRun.clickText("关注");
        RecyclerView feed = home.findViewById(R.id.rvFeeds);
        assertTrue(AppRun.waitFor(() -> feed.getChildCount() > 0
                && "分享这张".contentEquals(((TextView) feed.getChildAt(0).findViewById(R.id.tv_photo_describe)).getText())));

        AppRun.click(feed.getChildAt(0).findViewById(R.id.tv_share_num));
        AppRun.settle();
        // the photo has a long picture: its two entries come first, then the platforms
        RecyclerView board = (RecyclerView) AppRun.find("微信长图").getParent().getParent();
        assertEquals(7, board.getAdapter().getItemCount());
        assertTrue(AppRun.texts().toString(), AppRun.texts().containsAll(Arrays.asList("朋友圈长图", "微信", "朋友圈", "微博")));

        // no WeChat on this device: the board says so and stays open
        AppRun.clickText("微信");
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        board.scrollToPosition(6);
        AppRun.settle();
        AppRun.clickText("QQ");
        Bundle qq = JApplication.mTencent.getLastShare();
        assertEquals("Bob", qq.getString("title"));
        assertEquals("分享这张", qq.getString("summary"));
        assertEquals("https://m.homeapp.example/photo/" + photo + "?hz_dev=android&hz_share_uid=" + AppRun.me().uid + "&hz_share_plfm=qzone",
                qq.getString("targetUrl"));
        assertTrue(qq.getString("imageUrl").startsWith(Db.FILES));
        // the app's own callback after QQ answers, and the share counted on the server
        assertTrue(AppRun.waitFor(() -> "onComplete: {\"ret\":0}".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(AppRun.waitFor(() -> Stats.count("share:qzone") == 1));
        assertTrue(!AppRun.texts().contains("朋友圈"));
    }
}
