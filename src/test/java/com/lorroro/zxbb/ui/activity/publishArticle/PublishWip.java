package com.lorroro.zxbb.ui.activity.publishArticle;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishWip {
    @After
    public void close() {
        AppRun.close();
    }

    /** The wizard's current step: the last fragment view over the others in the container. */
    static android.view.ViewGroup step(Activity wizard) {
        android.view.ViewGroup box = wizard.findViewById(R.id.fl_content);
        return (android.view.ViewGroup) box.getChildAt(box.getChildCount() - 1);
    }

    static void tap(Activity wizard, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        step(wizard).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) if (((android.widget.TextView) v).getText().toString().equals(text)) { AppRun.click(v); AppRun.settle(); return; }
        throw new AssertionError("no " + text);
    }

    static void key(Activity wizard, int id) {
        AppRun.click(step(wizard).findViewById(id));
        AppRun.settle();
    }

    @Test
    public void explore() {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = AppRun.login("晒整屋的人");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity wizard = AppRun.clickText("晒整屋");
        System.out.println("[k17] wizard " + wizard + " " + AppRun.texts());
        tap(wizard, "两室");
        key(wizard, R.id.tv8);
        key(wizard, R.id.tv0);
        tap(wizard, "确定");
        tap(wizard, "确定");
        key(wizard, R.id.tv1);
        key(wizard, R.id.tv0);
        tap(wizard, "确定");
        tap(wizard, "自己设计");
        Activity edit = AppRun.follow();
        AppRun.settle();
        System.out.println("[k17] edit " + edit + " " + AppRun.texts());
        synchronized (server.Db.class) { System.out.println("[k17] articles " + server.Db.articles.values().stream().filter(a -> AppRun.me().uid.equals(a.get("uid"))).toArray()[0]); }
        AppRun.clickText("问答");
        System.out.println("[k17] qa " + AppRun.texts());
        Activity text = AppRun.clickText("最满意的地方");
        System.out.println("[k17] text " + text + " " + AppRun.texts());
        ((EditText) text.findViewById(R.id.etContent)).setText("客厅的大窗户");
        text.onBackPressed();
        Activity back = AppRun.follow();
        AppRun.settle();
        System.out.println("[k17] back " + back);
        AppRun.click(AppRun.find("发布"));
        AppRun.settle();
        System.out.println("[k17] toast1 " + ShadowToast.getTextOfLatestToast());
        AppRun.click(AppRun.find("发布"));
        AppRun.settle();
        System.out.println("[k17] toast2 " + ShadowToast.getTextOfLatestToast());
        synchronized (server.Db.class) { System.out.println("[k17] articles " + server.Db.articles.values().stream().filter(a -> AppRun.me().uid.equals(a.get("uid"))).toArray()[0]); }
    }
}
