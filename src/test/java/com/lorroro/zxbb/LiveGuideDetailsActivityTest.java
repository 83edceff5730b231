package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Db;
import server.Guide;
import server.InteractionFavorite;

/** A guide opened from the guide list: its page, its counters and share info as the page hands them over, favourited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveGuideDetailsActivityTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    /** The guide's page as its WebView loads it. */
    public static String page(String url) throws Exception {
        // Uses its own OkHttpClient, outside the app. Try-with-resources closes the response once
        // the body is read. RichEditorDetailsActivityTest reuses this method.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Finds the guide id by title in the server's guide table, under the Db.class lock. If no
     * guide matches, the test fails with the title as its message.
     */
    static String guide(String title) {
        synchronized (Db.class) {
            for (Map<String, Object> g : Guide.guides.values()) if (title.equals(g.get("title"))) return (String) g.get("guide_id");
        }
        throw new AssertionError(title);
    }

    /** Opens the guide from the guide list and plays the page's part: it loads, and its script hands the page's HTML to the app. */
    public static Activity openGuide(String title) throws Exception {
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?guide_filtertag=")));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find(title) != null));
        Activity a = AppRun.clickText(title);
        assertTrue(String.valueOf(a), a instanceof LiveGuideDetailsActivity);
        WebView wv = a.findViewById(R.id.cut_price_main_wv);
        // The shadow reports the URL the WebView was last asked to load. It must be the web base
        // plus h5_guideDetail/?guide_id= and the guide's id.
        String url = shadowOf(wv).getLastLoadedUrl();
        assertEquals(Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=" + guide(title), url);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // Start comes before finish, as in a real load, and both happen before the HTML is handed
        // over.
        client.onPageStarted(wv, url, null);
        client.onPageFinished(wv, url);
        Object bridge = shadowOf(wv).getJavascriptInterface("local_obj");
        // The method is looked up on the bridge object's own class. setAccessible lets the
        // reflective call through whatever access that class declares.
        Method showSource = bridge.getClass().getDeclaredMethod("showSource", String.class);
        showSource.setAccessible(true);
        showSource.invoke(bridge, page(url));
        // The bottom bar turning visible is the sign that the handed-over HTML has been taken in.
        assertTrue(AppRun.waitFor(() -> a.findViewById(R.id.lin_guide_bottom).getVisibility() == View.VISIBLE));
        return a;
    }

    @Test
    public void readsAndFavouritesAGuide() throws Exception {
        AppRun.login("指南收藏者");
        Activity a = openGuide("小户型客厅的五个布置要点");
        // The comment counter shows its label text here, not a number.
        assertEquals("评论", ((TextView) a.findViewById(R.id.tv_comm)).getText().toString());

        AppRun.click(a.findViewById(R.id.tv_private));
        String id = guide("小户型客厅的五个布置要点");
        // The test waits first for the favourite record on the server, then for the button's count
        // to read "1".
        assertTrue(AppRun.waitFor(() -> InteractionFavorite.has(AppRun.me(), id)));
        assertTrue(AppRun.waitFor(() -> "1".equals(((TextView) a.findViewById(R.id.tv_private)).getText().toString())));
    }

    /** The guide's link already has a query string: QQ gets it with the app's parameters after an "&". */
    @Test
    public void sharesTheGuideLinkToQQ() throws Exception {
        AppRun.login("指南分享者");
        Activity a = openGuide("小户型客厅的五个布置要点");
        AppRun.click(a.findViewById(R.id.tv_share));
        AppRun.settle();
        // The share board is the RecyclerView two levels above the 微博 label. It is scrolled to its
        // last item so the QQ entry is laid out before it is tapped by text.
        RecyclerView board = (RecyclerView) AppRun.find("微博").getParent().getParent();
        board.scrollToPosition(board.getAdapter().getItemCount() - 1);
        AppRun.settle();
        AppRun.clickText("QQ");
        // The guide URL already holds "?guide_id=…", so the share parameters follow with "&".
        // hz_share_uid is the logged-in uid, and hz_share_plfm is qzone even though QQ was tapped.
        assertEquals(Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=" + guide("小户型客厅的五个布置要点")
                        + "&hz_dev=android&hz_share_uid=" + AppRun.me().uid + "&hz_share_plfm=qzone",
                JApplication.mTencent.getLastShare().getString("targetUrl"));
    }
}
