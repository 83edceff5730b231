package com.lorroro.zxbb.ui.activity.webEdit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebEditWip {
    @Test
    public void explore() {
        Activity home = AppRun.login("日记作者");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        System.out.println("[k17] top " + editor + " texts " + AppRun.texts());
        AppRun.idleFor(500);
        System.out.println("[k17] texts " + AppRun.texts());
        WebView web = editor.findViewById(R.id.webview);
        JsCallbackReceiver page = (JsCallbackReceiver) shadowOf(web).getJavascriptInterface("nativeCallbackHandler");
        page.domLoaded();
        AppRun.settle();
        System.out.println("[k17] last url " + shadowOf(web).getLastLoadedUrl());
        AppRun.click(AppRun.find("发布"));
        AppRun.settle();
        System.out.println("[k17] last url " + shadowOf(web).getLastLoadedUrl());
        page.unUploadImageCount(0, 0, 0);
        page.contentAndTitle("<p>刷墙第一天</p>", "我家的装修日记");
        AppRun.settle();
        System.out.println("[k17] top " + AppRun.follow() + " texts " + AppRun.texts());
        System.out.println("[k17] toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        synchronized (server.Db.class) { System.out.println("[k17] blanks " + server.Db.blanks); }
    }
}
