package com.lorroro.zxbb.ui.activity.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterWip {
    @Test
    public void followNoticeShowsInMessageCentre() {
        User fan = AppRun.register("粉丝甲");
        Activity home = AppRun.login("被关注者");
        User me = AppRun.me();
        synchronized (Db.class) {
            fan.following.add(me.uid);
            me.fans.add(fan.uid);
            Db.notice(me, fan, "follow", fan.uid, "关注了你");
        }
        AppRun.click(home.findViewById(R.id.flMessage));
        Activity msg = AppRun.follow();
        assertTrue(msg.toString(), msg instanceof MsgTabActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("粉丝甲 关注了你")));
        System.out.println("TEXTS " + AppRun.texts());
    }
}
