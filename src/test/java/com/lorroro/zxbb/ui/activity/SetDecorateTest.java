/*
 * Seeds a user at decoration stage "1", both on the server and in the app's cached
 * JApplication.userDataInfo. The test opens the stage picker from the Me tab, where ll_pre is
 * selected for stage "1". Picking "正在装修" closes the picker and stores "2" in both copies.
 */
package com.lorroro.zxbb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;

/** The decoration stage picked on the Me tab is stored. */
@RunWith(RobolectricTestRunner.class)
public class SetDecorateTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void picksTheDecorationStage() {
        Activity home = AppRun.login("装修中");
        synchronized (Db.class) {
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        // The app's cached user data gets the same value, so both copies agree before the screen
        // opens.
        JApplication.userDataInfo.decoration_status = "1";
        AppRun.clickText("我的");
        AppRun.click(home.findViewById(R.id.rela_status));
        Activity stage = AppRun.follow();
        assertTrue(stage instanceof SetDecorateActivity);
        // For stage "1", the ll_pre option is the one shown as selected.
        assertTrue(stage.findViewById(R.id.ll_pre).isSelected());

        AppRun.clickText("正在装修");
        // Picking a stage closes the picker, and the tests below read the stored values only after
        // that.
        assertTrue(AppRun.waitFor(stage::isFinishing));
        assertEquals("2", JApplication.userDataInfo.decoration_status);
        synchronized (Db.class) {
            // The server copy is read under the Db lock.
            assertEquals("2", AppRun.me().info.get("decoration_status"));
        }
    }
}
