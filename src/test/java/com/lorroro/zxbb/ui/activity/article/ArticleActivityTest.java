package com.lorroro.zxbb.ui.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;

/** Job 52: my drafts, from the Me tab: a diary draft is listed, reopened in the editor and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @After
    public void close() {
        AppRun.close();
    }

    static JsCallbackReceiver page(Activity editor) {
        return (JsCallbackReceiver) shadowOf((WebView) editor.findViewById(R.id.webview)).getJavascriptInterface("nativeCallbackHandler");
    }

    /** Leaves the editor as a user does: close, the page hands over its text, "leave". */
    static Activity leave(Activity editor, String title, String html) {
        AppRun.click(AppRun.find("关闭"));
        page(editor).unUploadImageCount(0, 0, 0);
        page(editor).contentAndTitle(html, title);
        AppRun.settle();
        return AppRun.clickText("离开");
    }

    static Map<String, Object> myDiary() {
        synchronized (Db.class) {
            for (Map<String, Object> b : Db.blanks.values()) if (AppRun.me().uid.equals(b.get("uid"))) return b;
        }
        return null;
    }

    @Test
    public void diaryDraftIsListedReopenedAndDeleted() {
        Activity home = AppRun.login("存草稿的人");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        AppRun.idleFor(500);
        if (((WebEditActivity) editor).getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null) editor.onBackPressed();
        page(editor).domLoaded();
        AppRun.settle();
        home = leave(editor, "水电改造记录", "<p>先记下水电</p>");
        assertEquals("0", myDiary().get("status"));

        AppRun.click(home.findViewById(R.id.llMe));
        AppRun.waitFor(() -> "1".equals(((android.widget.TextView) AppRun.top().findViewById(R.id.tvDraftNum)).getText().toString()));
        AppRun.click(home.findViewById(R.id.rlDraft));
        Activity drafts = AppRun.follow();
        assertTrue(drafts instanceof ArticleActivity);
        assertNotNull(AppRun.find("我的草稿箱"));
        assertNotNull(AppRun.find("水电改造记录"));

        Activity reopened = AppRun.clickText("水电改造记录");
        assertTrue(reopened instanceof WebEditActivity);
        AppRun.idleFor(500);
        page(reopened).domLoaded();
        AppRun.settle();
        assertEquals("javascript:ZSSEditor.getField('zss_field_content').setHTML('<p>先记下水电</p>');",
                shadowOf((WebView) reopened.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(leave(reopened, "水电改造记录", "<p>先记下水电</p>") == drafts);

        SwipeLayout row = drafts.findViewById(R.id.swlArticleOrDraft);
        assertTrue("a draft of one's own swipes open to its delete button", row.isSwipeEnabled());
        AppRun.click(drafts.findViewById(R.id.ivDeleteDraft));
        AppRun.settle();
        assertEquals("删除草稿成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.find("水电改造记录"));
        assertNull(myDiary());
    }
}
