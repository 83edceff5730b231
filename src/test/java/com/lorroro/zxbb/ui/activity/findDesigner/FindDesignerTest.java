/*
 * Opens the designer list through its link on a screen 1000dp tall, filters it by a city and
 * follows one designer. The follow is checked against the user's following set in Db.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Db;
import server.User;

/** Designers listed, narrowed to an area, and one followed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FindDesignerTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /**
     * Returns the first user in Db whose nick matches, or fails the test with that nick.
     */
    static User byNick(String nick) {
        synchronized (Db.class) {
            for (User u : Db.users.values()) if (nick.equals(u.nick())) return u;
        }
        throw new AssertionError(nick);
    }

    @Test
    public void findsDesignersByAreaAndFollowsOne() {
        AppRun.login("找设计师的人");
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?designer=")));
        assertTrue(String.valueOf(a), a instanceof FindDesignerActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("设计师老王")));
        assertTrue(AppRun.texts().contains("设计师小周"));

        // The city filter must remove one designer and keep the other.
        AppRun.click(AppRun.find("上海"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !AppRun.texts().contains("设计师老王")));
        assertTrue(AppRun.texts().contains("设计师小周"));

        View row = AppRun.find("设计师小周");
        while (row.findViewById(R.id.iv_attention) == null) row = (View) row.getParent();
        AppRun.click(row.findViewById(R.id.iv_attention));
        User designer = byNick("设计师小周");
        // The follow is confirmed when the designer's uid appears in my following set.
        assertTrue(AppRun.waitFor(() -> AppRun.me().following.contains(designer.uid)));
    }
}
