/*
 * Covers the app's start. Links open the screen they name once logged in, and lead to login only
 * before that. Tapping the splash image follows its stored link. First run shows three intro pages
 * once, and a lower stored version code brings four pages, then home, for a logged-in user.
 */
package com.lorroro.zxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Db;
import server.User;

/** The start: the splash's hand-over and its links, the intro pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /**
     * Every link is started as an ACTION_VIEW intent.
     */
    private static Activity open(String link) {
        return AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * The number of intro pages is the ViewPager adapter's count.
     */
    private static int pages(Activity intro) {
        return ((ViewPager) intro.findViewById(R.id.viewpager)).getAdapter().getCount();
    }

    @Test
    public void linkOpensTheScreenItNamesOverTheMainScreen() {
        AppRun.login("链接读者");
        Activity photo = open("hhz://open?photo_id=5");
        assertTrue(photo instanceof PhotoDetailsActivity);
        // The link's photo_id reaches the screen as the photoId extra, still as the string "5".
        assertEquals("5", photo.getIntent().getStringExtra("photoId"));
        // No photo has id 5: the page says so.
        assertTrue(AppRun.waitFor(() -> "图片不存在或者已被删除".equals(ShadowToast.getTextOfLatestToast())));

        User other = AppRun.register("链接里的人");
        Activity user = open("hhz://open?uid=" + other.uid);
        assertTrue(user instanceof UserCenterActivity);
        // A uid link opens the user centre with that uid as its extra, and the user's nick shows
        // once loaded.
        assertEquals(other.uid, user.getIntent().getStringExtra("uid"));
        assertTrue(AppRun.waitFor(() -> AppRun.texts().contains("链接里的人")));
    }

    @Test
    public void tappingTheStartImageOpensWhatItLinksTo() {
        User other = AppRun.register("启动图里的人");
        Map<String, Object> startPhoto;
        synchronized (Db.class) {
            // The seeded start_photo entry is changed in place under the lock. The finally block
            // puts its link back to "", since HostApp notes that static fields outlive each test.
            startPhoto = Db.seedMap("start_photo");
            startPhoto.put("link", "hhz://user:" + other.uid);
        }
        try {
            // The main screen fetches the start image and its link for the next start.
            AppRun.login("启动图读者");
            AppRun.settle();
            Activity logo = AppRun.launch(new Intent(Intent.ACTION_MAIN));
            AppRun.click(logo.findViewById(R.id.logo_bg));
            Activity user = AppRun.follow();
            assertEquals(UserCenterActivity.class, user.getClass());
            assertEquals(other.uid, user.getIntent().getStringExtra("uid"));
        } finally {
            synchronized (Db.class) {
                startPhoto.put("link", "");
            }
        }
    }

    @Test
    public void linkBeforeLoginLeadsToTheLoginScreenOnly() {
        // The intro is passed first, so the link arrives on a later start. Without a login it must
        // land on the login screen only.
        AppRun.passIntro(AppRun.start());
        Activity top = open("hhz://open?photo_id=5");
        assertTrue(top instanceof RegisterAndLoginActivity);
    }

    @Test
    public void firstRunShowsTheThreeIntroPagesOnceThenLogin() {
        Activity intro = AppRun.start();
        assertTrue(intro instanceof IntroduceActivity);
        assertEquals(3, pages(intro));
        assertTrue(AppRun.passIntro(intro) instanceof RegisterAndLoginActivity);
        // A second start skips the intro and goes straight to login.
        assertTrue(AppRun.start() instanceof RegisterAndLoginActivity);
    }

    @Test
    public void afterAnUpdateTheFourNewPagesLeadALoggedInUserHome() {
        AppRun.login("老用户");
        // What the previous version left: its lower version code.
        SharedPrefenceUtil.insertInt(AppRun.app(), "version_code", SharedPrefenceUtil.getVersionCode(AppRun.app()) - 1);
        Activity intro = AppRun.start();
        assertTrue(intro instanceof IntroduceActivity);
        assertEquals(4, pages(intro));
        assertEquals(HomepageActivity.class, AppRun.passIntro(intro).getClass());
        assertTrue(AppRun.start() instanceof HomepageActivity);
    }
}
