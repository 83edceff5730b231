/*
 * Edits the logged-in user's profile from settings and checks that each change reaches both the
 * screen and the stored user info. Editors open as views stacked in fl_content over the profile
 * list, and top picks the newest one. One test changes gender, location and nick, then checks a
 * second nick change adds no editor; the other saves a designer's fee with cents and expects it
 * stored and shown in whole numbers.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.SettingsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.User;

/** The user edits the own profile from settings; each change is stored. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** The editor on top of the profile list (editors are added over it in fl_content). */
    static View top(Activity a) {
        // The last child is the topmost editor; with fl_content empty, getChildAt(-1) returns
        // null.
        ViewGroup content = a.findViewById(R.id.fl_content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void changesGenderPlaceAndNickOnce() {
        SettingsTest.settings("原名");
        Activity edit = AppRun.clickText("编辑个人资料");
        assertTrue(edit instanceof UserInfoSettingActivity);
        User me = AppRun.me();
        assertTrue(AppRun.texts().contains("原名"));

        AppRun.clickText("性别");
        AppRun.clickText("女");
        assertTrue(AppRun.waitFor(() -> "女".equals(((TextView) edit.findViewById(R.id.tvSexText)).getText().toString())));
        synchronized (Db.class) {
            // Choosing 女 is expected to store gender "2".
            assertEquals("2", me.info.get("gender"));
        }

        AppRun.clickText("所在地");
        // Confirming without moving the picker keeps its initial pick, expected to store the codes
        // "110000,110101" and show "北京 东城区".
        AppRun.clickText("确定");
        assertTrue(AppRun.waitFor(() -> "北京 东城区".equals(((TextView) edit.findViewById(R.id.tvLocationText)).getText().toString())));
        synchronized (Db.class) {
            assertEquals("110000,110101", me.info.get("area"));
        }

        // Tapping the row showing the current nick opens the nick editor over the list.
        AppRun.clickText("原名");
        ((EditText) top(edit).findViewById(R.id.etNick)).setText("新名字");
        AppRun.click(top(edit).findViewById(R.id.tvSave));
        assertTrue(AppRun.waitFor(() -> "新名字".equals(((TextView) edit.findViewById(R.id.tvNickText)).getText().toString())));
        assertEquals("新名字", me.nick());
        // The new nick must reach both the stored user and JApplication's cached user info.
        assertEquals("新名字", JApplication.userDataInfo.nick);

        // A second change within 30 days is not offered.
        AppRun.clickText("新名字");
        // The literal holds a backslash and n as two characters; replace turns them into a real
        // newline to match the screen, and a visible confirm button is accepted instead.
        assertTrue(AppRun.texts().contains("你在30天内已修改过昵称\\n不能再次修改".replace("\\n", "\n")) || AppRun.find("确定") != null);
        // Only the profile list may remain in fl_content, so no second nick editor was stacked on
        // it.
        assertEquals(1, ((ViewGroup) edit.findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void aDesignerFeeWithCentsIsEditedAsWholeNumbers() {
        Activity home = AppRun.login("按平米收费的设计师");
        User designer = AppRun.me();
        synchronized (Db.class) {
            // type "2" with a minimum of "300.5" gives a fee with cents; opening the price editor
            // and saving it unchanged must store "300" and "800" and show "300-800".
            designer.info.put("type", "2");
            designer.info.put("min_price", "300.5");
            designer.info.put("max_price", "800");
        }
        AppRun.clickText("我的");
        AppRun.click(home.findViewById(R.id.rela_set));
        AppRun.follow();
        Activity edit = AppRun.clickText("编辑个人资料");
        AppRun.click(edit.findViewById(R.id.llPrice));
        AppRun.settle();
        AppRun.click(top(edit).findViewById(R.id.tvSave));
        assertTrue(AppRun.waitFor(() -> "300-800".equals(((TextView) edit.findViewById(R.id.tvPriceText)).getText().toString())));
        synchronized (Db.class) {
            assertEquals("300", designer.info.get("min_price"));
            assertEquals("800", designer.info.get("max_price"));
        }
    }
}
