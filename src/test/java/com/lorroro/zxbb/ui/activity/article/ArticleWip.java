package com.lorroro.zxbb.ui.activity.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleWip {
    static JsCallbackReceiver page(Activity editor) {
        WebView web = editor.findViewById(R.id.webview);
        return (JsCallbackReceiver) shadowOf(web).getJavascriptInterface("nativeCallbackHandler");
    }

    @Test
    public void explore() {
        Activity home = AppRun.login("草稿作者");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        AppRun.idleFor(500);
        editor.onBackPressed();
        AppRun.settle();
        JsCallbackReceiver page = page(editor);
        page.domLoaded();
        AppRun.settle();
        AppRun.click(AppRun.find("保存"));
        page.unUploadImageCount(0, 0, 0);
        page.contentAndTitle("<p>先记下水电</p>", "水电改造记录");
        AppRun.settle();
        System.out.println("[k17] toast " + ShadowToast.getTextOfLatestToast());
        AppRun.click(AppRun.find("关闭"));
        page.unUploadImageCount(0, 0, 0);
        page.contentAndTitle("<p>先记下水电</p>", "水电改造记录");
        AppRun.settle();
        System.out.println("[k17] texts " + AppRun.texts());
        Activity back = AppRun.clickText("离开");
        System.out.println("[k17] back " + back);
        AppRun.click(back.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        System.out.println("[k17] menu texts " + AppRun.texts());
        Activity drafts = AppRun.clickText("草稿箱");
        AppRun.settle();
        System.out.println("[k17] drafts " + drafts + " texts " + AppRun.texts());
        Activity reopened = AppRun.clickText("水电改造记录");
        AppRun.idleFor(500);
        System.out.println("[k17] reopened " + reopened);
        page(reopened).domLoaded();
        AppRun.settle();
        System.out.println("[k17] url " + shadowOf((WebView) reopened.findViewById(R.id.webview)).getLastLoadedUrl());
        AppRun.click(AppRun.find("关闭"));
        page(reopened).unUploadImageCount(0, 0, 0);
        page(reopened).contentAndTitle("<p>先记下水电</p>", "水电改造记录");
        AppRun.settle();
        System.out.println("[k17] texts " + AppRun.texts());
        Activity list = AppRun.clickText("离开");
        System.out.println("[k17] list " + list + " texts " + AppRun.texts());
        AppRun.click(list.findViewById(R.id.ivDeleteDraft));
        AppRun.settle();
        System.out.println("[k17] toast " + ShadowToast.getTextOfLatestToast() + " texts " + AppRun.texts());
        synchronized (server.Db.class) { System.out.println("[k17] blanks " + server.Db.blanks.keySet()); }
    }
}
