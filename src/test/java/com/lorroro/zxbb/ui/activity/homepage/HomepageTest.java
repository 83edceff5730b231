/*
 * Tests the main screen's shell under Robolectric. Each test logs a user in through AppRun, writes
 * data straight into the server classes' store while holding the Db class lock, then checks which
 * tab labels, dots, counts and publish menu entries are visible. The @After method calls
 * AppRun.close once each test has finished.
 */
package com.lorroro.zxbb.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.article.ArticleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.Db;
import server.Photos;
import server.User;

/** The main screen's shell: its tabs and what the stand-in's counts light on them. */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /** author publishes a 300x400 photo with that caption (on another phone: straight into the stand-in). */
    private static void photo(User author, String caption) throws Exception {
        // ImageIO encodes the PNG on the plain JVM, so no Android bitmap is needed to make the
        // upload bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // Every direct read or write of the server store in these tests holds the Db class lock,
        // so the app's own requests cannot touch it at the same moment.
        synchronized (Db.class) {
            Photos.add(author, Db.saveFile("photo.png", "image/png", png.toByteArray()), caption, "", "");
        }
    }

    /**
     * The id must be in a's view tree; if findViewById returned null, getVisibility would throw.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Matches any visible text that contains part, so a caption counts even inside a longer
     * string.
     */
    private static boolean textShown(String part) {
        return AppRun.texts().stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void tabsShowTheNewFeedMessageCountAndProfileDots() throws Exception {
        // me follows author before the first photo exists, so the feed loaded at login already
        // includes it.
        User me = AppRun.register("主屏用户"), author = AppRun.register("被关注的作者");
        AppRun.post("Interaction/follow", AppRun.token(me), "befollowed_uid", author.uid);
        photo(author, "第一张图");

        Activity home = AppRun.login(me);
        assertTrue(AppRun.texts().containsAll(Arrays.asList("首页", "发现", "图库", "我的")));
        // The new user's profile lacks avatar, birthday and area: the Me tab's dot.
        assertTrue(AppRun.waitFor(() -> shown(home, R.id.viewMyNotify)));
        // The feed shows the followed author's photo; nothing newer, no notices yet.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> textShown("第一张图")));
        // Until the second photo and the follow-back below, neither the new-feed dot nor the
        // message badge may be visible.
        assertTrue(!shown(home, R.id.viewNewFeedNotify) && !shown(home, R.id.tvMsgCount));

        photo(author, "第二张图");
        // The follow-back is the one notice expected, which is why the badge is later asserted to
        // read "1".
        AppRun.post("Interaction/follow", AppRun.token(author), "befollowed_uid", me.uid);
        AppRun.background();
        // After AppRun.background(), both the new-feed dot (for the second photo) and the message
        // badge must appear.
        assertTrue(AppRun.waitFor(() -> shown(home, R.id.viewNewFeedNotify) && shown(home, R.id.tvMsgCount)));
        assertEquals("1", ((TextView) home.findViewById(R.id.tvMsgCount)).getText().toString());
    }

    @Test
    public void publishMenuOffersTheDraftsOnceThereAreSome() {
        Activity home = AppRun.login("草稿作者");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(500);
        // The menu's three entries are checked by text. The drafts entry stays hidden while the
        // user has no draft.
        assertTrue(AppRun.texts().containsAll(Arrays.asList("发图片", "写日记", "晒整屋")));
        assertTrue(!shown(home, R.id.tv_publish_draft));
        // Tapping the cover behind the menu must close the menu's container.
        AppRun.click(home.findViewById(R.id.ivPublishCover));
        AppRun.idleFor(500);
        assertTrue(!shown(home, R.id.ll_container));

        // A house article begun elsewhere stays a draft.
        AppRun.post("Article/edit_article_house2_0", JApplication.getInstance().getCurrentUserToken(), "area", "110000,110105", "house_construction", "1");
        AppRun.click(home.findViewById(R.id.ivPublish));
        assertTrue(AppRun.waitFor(() -> shown(home, R.id.tv_publish_draft)));
        AppRun.idleFor(500);
        // clickText returns the activity that the tap started; here it must be the article editor.
        assertEquals(ArticleActivity.class, AppRun.clickText("草稿箱").getClass());
    }

    @Test
    public void backOnTheGalleryTabClosesThePublishMenu() {
        Activity home = AppRun.login("图库用户");
        AppRun.click(home.findViewById(R.id.llGallery));
        AppRun.idleFor(500);
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(500);
        assertTrue(shown(home, R.id.ll_container));
        // A single back press while the menu is open on the gallery tab only closes the menu. It
        // must not show the press-again-to-exit toast.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRun.idleFor(500);
        assertTrue(!shown(home, R.id.ll_container) && !"再按一次退出程序".equals(ShadowToast.getTextOfLatestToast()));
    }
}
