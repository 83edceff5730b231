/*
 * Opens ReportActivity with an hhz report link and checks that an empty message is refused with a
 * toast. It then picks a reason, types a message and checks the complaint the server stored.
 */
package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorroro.zxbb.app.JApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;
import server.StatComplain;

/** A report with a reason picked from common_set's complaint types is stored. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void sendsAReportWithItsReason() {
        AppRun.login("举报人");
        synchronized (Db.class) {
            // These fields are set on the server's copy of the user before the link opens the
            // report screen.
            AppRun.me().info.put("decoration_status", "1");
            AppRun.me().tags.add("1");
        }
        Activity report = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("hhz://open?report=777")));
        assertTrue(report instanceof ReportActivity);
        assertTrue(AppRun.texts().contains("我要举报"));
        assertTrue(AppRun.texts().contains("垃圾广告"));

        AppRun.clickText("发送");
        assertTrue(ShadowToast.showedToast("发送内容不能为空！"));
        // The count is taken after the refused send, so the new complaint is looked up at index
        // before in the list.
        int before = StatComplain.complaints.size();

        AppRun.clickText("抄袭");
        AppRun.type(report, R.id.et_intro, "这张图是别人的");
        AppRun.clickText("发送");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("发送成功！")));
        assertTrue(report.isFinishing());
        // The link's id 777 comes back as from "report_id:777". The reason 抄袭 is stored as type
        // "3", alongside the typed message and the reporter's uid.
        Map<String, Object> c = StatComplain.complaints.get(before);
        assertEquals("report_id:777", c.get("from"));
        assertEquals("3", c.get("type"));
        assertEquals("这张图是别人的", c.get("msg"));
        assertEquals(AppRun.me().uid, c.get("uid"));
    }
}
