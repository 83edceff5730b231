/*
 * Covers the user's drafts, published diaries and whole-house articles as reached from the Me tab,
 * with the server's Db.blanks and Db.articles as the record checked. The editor pages run in a
 * WebView, so the tests fetch its registered JavaScript interface and call the page's callbacks
 * themselves: load finished, pictures left to upload, HTML and title. Drafts are made either
 * through the editor or by posting to the server API with the current token. They are then listed,
 * swiped, deleted, reopened and published.
 */
package com.lorroro.zxbb.ui.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.LiveGuideDetailsActivityTest;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.DevicePhotos;
import com.lorroro.zxbb.ui.activity.injoy.ArticleAddTagActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.EditHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.EditHouseInfoActivityTest;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;
import server.User;

/** My drafts and articles, from the Me tab: drafts are listed, deleted, reopened and published, then read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleActivityTest {

    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Returns the object the editor registered on its WebView under the name
     * nativeCallbackHandler. The tests call its methods directly, in the order the page would.
     */
    static JsCallbackReceiver page(Activity editor) {
        return (JsCallbackReceiver) shadowOf((WebView) editor.findViewById(R.id.webview)).getJavascriptInterface("nativeCallbackHandler");
    }

    /** Leaves the editor as a user does: close, the page hands over its text, "leave". */
    static Activity leave(Activity editor, String title, String html) {
        // After the close tap, the page gives its two answers: zero pictures still to upload, then
        // the HTML and title. Only then is the leave choice clicked, and the activity that click
        // returns is the one below the editor.
        AppRun.click(AppRun.find("关闭"));
        page(editor).unUploadImageCount(0, 0, 0);
        page(editor).contentAndTitle(html, title);
        AppRun.settle();
        return AppRun.clickText("离开");
    }

    /**
     * Returns the logged-in user's blank with exactly this title, read under the Db lock, or null.
     * If titles repeat, the first match found wins.
     */
    static Map<String, Object> myDiary(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> b : Db.blanks.values()) if (AppRun.me().uid.equals(b.get("uid")) && title.equals(b.get("title"))) return b;
        }
        return null;
    }

    @Test
    public void draftsAreListedDeletedAndReopenedToPublishThenTheDiaryIsReadFromMyArticles() throws Exception {
        // Storage permissions and one 800 by 600 device picture are prepared for the cover step
        // later in the test.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        DevicePhotos.picture("wall.jpg", 800, 600);
        AppRun.click(AppRun.login("存草稿的人").findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        AppRun.idleFor(500);
        // A first-use guide fragment may cover the editor. Back removes it before the page is told
        // its DOM has loaded.
        if (((WebEditActivity) editor).getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null) editor.onBackPressed();
        page(editor).domLoaded();
        AppRun.settle();
        Activity home = leave(editor, "水电改造记录", "<p>先记下水电</p>");
        // Leaving stores the text as a draft with status "0". Publishing later must change it to
        // "1".
        assertEquals("0", myDiary("水电改造记录").get("status"));
        // Another draft, written on another phone.
        AppRun.post("Blank/auto", JApplication.getInstance().getCurrentUserToken(), "title", "阳台改造", "content", "<p>封阳台</p>", "status", "0");

        AppRun.click(home.findViewById(R.id.llMe));
        // Two drafts now exist, the one saved from the editor and the posted one, so the Me tab's
        // counter must read 2 before the list opens.
        AppRun.waitFor(() -> "2".equals(((TextView) AppRun.top().findViewById(R.id.tvDraftNum)).getText().toString()));
        AppRun.click(home.findViewById(R.id.rlDraft));
        Activity drafts = AppRun.follow();
        assertTrue(drafts instanceof ArticleActivity);
        assertNotNull(AppRun.find("我的草稿箱"));
        assertNotNull(AppRun.find("水电改造记录"));

        View row = AppRun.find("阳台改造");
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        assertTrue("a draft of one's own swipes open to its delete button", ((SwipeLayout) row).isSwipeEnabled());
        AppRun.click(row.findViewById(R.id.ivDeleteDraft));
        AppRun.settle();
        assertEquals("删除草稿成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.find("阳台改造"));
        assertNull(myDiary("阳台改造"));

        // Reopened, the draft gets a cover and is published; it leaves the drafts for my articles.
        Activity reopened = AppRun.clickText("水电改造记录");
        assertTrue(reopened instanceof WebEditActivity);
        AppRun.idleFor(500);
        page(reopened).domLoaded();
        AppRun.settle();
        WebView web = reopened.findViewById(R.id.webview);
        // Reopening must load the saved HTML into the editor's content field through a javascript:
        // URL.
        assertEquals("javascript:ZSSEditor.getField('zss_field_content').setHTML('<p>先记下水电</p>');", shadowOf(web).getLastLoadedUrl());
        page(reopened).bannerChoice();
        // Choosing a banner opens the picture step, which the shared helper confirms. The cover
        // counts as placed once the WebView has loaded a URL containing the server's upload path.
        EditHouseInfoActivityTest.cut(AppRun.follow(), "确定");
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("http://img.example/upload/")));
        // Publishing uses the same handshake as leaving, then passes through the tag screen. That
        // screen's publish button must return to home.
        AppRun.click(AppRun.find("发布"));
        page(reopened).unUploadImageCount(0, 0, 0);
        page(reopened).contentAndTitle("<p>先记下水电</p>", "水电改造记录");
        AppRun.settle();
        assertTrue(AppRun.follow() instanceof ArticleAddTagActivity);
        AppRun.clickText("发布文章");
        assertTrue(AppRun.waitFor(() -> AppRun.top() == home));
        assertEquals("1", myDiary("水电改造记录").get("status"));

        // Once published, the diary is listed under my articles and opens in the rich-text reader.
        // The reader's WebView HTML is read out by the LiveGuideDetailsActivityTest helper and
        // must contain the text.
        AppRun.click(home.findViewById(R.id.llArticle));
        assertTrue(AppRun.follow() instanceof ArticleActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("水电改造记录") != null));
        Activity read = AppRun.clickText("水电改造记录");
        assertTrue(read instanceof RichEditorDetailsActivity);
        String html = LiveGuideDetailsActivityTest.page(shadowOf((WebView) read.findViewById(R.id.cut_price_main_wv)).getLastLoadedUrl());
        assertTrue(html, html.contains("先记下水电"));
    }

    @Test
    public void wholeHouseDraftsAreDeletedOrReopenedInTheirEditor() {
        Activity home = AppRun.login("整屋草稿的人");
        String token = JApplication.getInstance().getCurrentUserToken();
        for (String title : new String[]{"老房的家", "新房的家"}) {
            // Each whole-house draft takes two posts: the house step returns the new article_id in
            // data, and the head step gives it a title.
            String id = AppRun.post("Article/edit_article_house2_0", token, "area", "1", "house_construction", "2", "house_size", "80").optString("data");
            AppRun.post("Article/edit_article_head1_2", token, "article_id", id, "title", title);
        }
        AppRun.click(home.findViewById(R.id.llMe));
        AppRun.waitFor(() -> "2".equals(((TextView) AppRun.top().findViewById(R.id.tvDraftNum)).getText().toString()));
        AppRun.click(home.findViewById(R.id.rlDraft));
        assertTrue(AppRun.follow() instanceof ArticleActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.find("老房的家") != null));

        View row = AppRun.find("老房的家");
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        assertTrue(((SwipeLayout) row).isSwipeEnabled());
        AppRun.click(row.findViewById(R.id.ivDeleteDraft));
        AppRun.settle();
        assertEquals("删除草稿成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.find("老房的家"));
        synchronized (Db.class) {
            // Deleting one of the two drafts must leave exactly one article owned by this user in
            // Db.
            assertEquals(1, Db.articles.values().stream().filter(a -> AppRun.me().uid.equals(a.get("uid"))).count());
        }

        Activity editor = AppRun.clickText("新房的家");
        assertTrue(editor instanceof EditHouseInfoActivity);
        AppRun.idleFor(1000);
        editor.onBackPressed(); // puts the first-use guide away
        AppRun.settle();
        // The editor must be refilled from the stored record: the title, plus the construction and
        // size that were posted above.
        for (String shown : new String[]{"新房的家", "两室", "80平米"}) assertNotNull(shown, AppRun.find(shown));
    }

    /** A page of the list that holds only published diaries, which the drafts leave out, does not end the drafts. */
    @Test
    public void draftsAfterAPageOfPublishedDiariesStillLoad() {
        User u = AppRun.register("日记很多的人");
        String token = AppRun.token(u);
        // Creates 41 diaries, i from 0 to 40, with edittime 1000 plus i, so i=0 is the oldest. i
        // from 1 to 20 are marked published, which leaves 21 drafts, i=0 and 21 to 40, and the
        // counter must show 21.
        for (int i = 0; i <= 40; i++) {
            String id = AppRun.post("Blank/auto", token, "title", i == 0 ? "最早的草稿" : "日记" + i).optJSONObject("data").optString("blank_id");
            synchronized (Db.class) {
                Db.blanks.get(id).put("edittime", 1000L + i);
                if (i > 0 && i <= 20) Db.blanks.get(id).put("status", "1");
            }
        }
        Activity home = AppRun.login(u);
        AppRun.click(home.findViewById(R.id.llMe));
        AppRun.waitFor(() -> "21".equals(((TextView) AppRun.top().findViewById(R.id.tvDraftNum)).getText().toString()));
        AppRun.click(home.findViewById(R.id.rlDraft));
        // The newest draft appears first. Each pass then nudges the list up and far down, and the
        // test waits until the oldest draft at the far end has been loaded.
        RecyclerView list = AppRun.follow().findViewById(R.id.list_pic);
        assertTrue(AppRun.waitFor(() -> AppRun.find("日记40") != null));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> {
            list.scrollBy(0, -200);
            list.scrollBy(0, 100000);
            return AppRun.find("最早的草稿") != null;
        }));
    }
}
