/*
 * Tests the whole-house case screens at a 1000dp height so more rows get laid out. Cases come from
 * a link, are narrowed by a tag and by a dropdown filter, and are searched by keyword. One test
 * rebuilds the search result with its saved state while the search box is open. Another sends a
 * loaded ShareBase through a Parcel.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.shareHome.ShareActivity;
import com.lorroro.zxbb.ui.activity.shareHome.ShareSearchActivity;
import com.lorroro.zxbb.ui.activity.shareHome.ShareSearchFragment;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.BannerArticleInfo;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.ShareBase;
import com.lorroro.zxbb.ui.bean.ShareTag;
import com.lorroro.zxbb.ui.bean.ShareTagsList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Whole-house cases, narrowed by a tag, and searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShareHouseTest {
    @After
    public void closeApp() {
        AppRun.close();
    }

    @Test
    public void filtersAndSearchesWholeHouseCases() {
        AppRun.login("晒家读者");
        // The shaijia_fiterparams link opens ShareHouseActivity with no filter, so both seeded
        // cases show.
        Activity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?shaijia_fiterparams=")));
        assertTrue(String.valueOf(a), a instanceof ShareHouseActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北京89平北欧两居")));
        assertTrue(AppRun.texts().contains("上海50平日式一居"));

        // Tapping the 日式 tag leaves only the Japanese-style case.
        AppRun.click(AppRun.find("日式"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !AppRun.texts().contains("北京89平北欧两居")));
        assertTrue(AppRun.texts().contains("上海50平日式一居"));

        AppRun.click(a.findViewById(R.id.iv_search));
        AppRun.settle();
        AppRun.type(a, R.id.et_search, "北京");
        // iv_search opens the box and tvSearch submits it, starting a new ShareSearchActivity that
        // follow moves to.
        AppRun.click(a.findViewById(R.id.tvSearch));
        Activity found = AppRun.follow();
        assertTrue(String.valueOf(found), found instanceof ShareSearchActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("北京89平北欧两居")));
        assertFalse(AppRun.texts().contains("上海50平日式一居"));
    }

    /** The list with filter dropdowns (reached by the app's own LaunchActivity): a tap on a filter opens its choices, a choice narrows the cases. */
    @Test
    public void filterOpensByATapAndNarrowsTheCases() {
        AppRun.login("筛选的人");
        ShareActivity.LaunchActivity(AppRun.top());
        assertTrue(String.valueOf(AppRun.top()), AppRun.follow() instanceof ShareActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("上海50平日式一居")));
        AppRun.click(AppRun.find("户型"));
        // 五室以上 appears only once the 户型 dropdown is open.
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("五室以上")));
        AppRun.click(AppRun.find("两室"));
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> !AppRun.texts().contains("上海50平日式一居") && AppRun.texts().contains("北京89平北欧两居")));
    }

    /** A search result made again (a turn of the screen) while its search box is open keeps one result page, whose back closes the box. */
    @Test
    public void searchResultMadeAgainWithItsBoxOpenKeepsOnePage() {
        AppRun.login("转屏的人");
        Intent intent = new Intent(AppRun.app(), ShareSearchActivity.class).putExtra("keyword", "北京");
        // Built directly with a controller rather than through AppRun, so the finally block tears
        // it down.
        ActivityController<ShareSearchActivity> c = Robolectric.buildActivity(ShareSearchActivity.class, intent).setup();
        AppRun.settle();
        // The box is opened before the state is saved, so it is restored open.
        AppRun.click(c.get().findViewById(R.id.tv_search));
        AppRun.settle();
        Bundle state = new Bundle();
        // Pause, save, stop and destroy reproduce a configuration change; the bundle carries the
        // fragment manager's state.
        c.pause().saveInstanceState(state).stop().destroy();
        // setup(state) restores the saved fragments, so adding a fresh page as well would leave
        // two ShareSearchFragments.
        c = Robolectric.buildActivity(ShareSearchActivity.class, intent).setup(state);
        try {
            AppRun.settle();
            ShareSearchActivity a = c.get();
            int pages = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShareSearchFragment) pages++;
            assertEquals(1, pages);
            // closeSearch reports true here, the restored box being open.
            assertTrue(a.closeSearch());
        } finally {
            c.pause().stop().destroy();
        }
    }

    /** What the list loads (banners, cases, size and region choices) goes through a parcel and comes back whole. */
    @Test
    public void loadedCasesAndChoicesGoThroughAParcel() {
        ShareBase base = new ShareBase();
        base.bannerInfos = Collections.singletonList(new ItemBannerInfo());
        base.bannerInfos.get(0).link = "hhz://open?article_id=1";
        BannerArticle article = new BannerArticle();
        article.article_info = new BannerArticleInfo();
        article.article_info.title = "北京89平北欧两居";
        base.articles = Collections.singletonList(article);
        base.shareTagsList = new ShareTagsList();
        base.shareTagsList.dimens = Collections.singletonList(new ShareTag());
        base.shareTagsList.dimens.get(0).title = "60-90㎡";
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(base, 0);
        // Rewinds so reading starts at the written object.
        parcel.setDataPosition(0);
        // ShareBase's class loader lets the parcel resolve the nested bean classes.
        ShareBase back = parcel.readParcelable(ShareBase.class.getClassLoader());
        parcel.recycle();
        assertEquals("hhz://open?article_id=1", back.bannerInfos.get(0).link);
        assertEquals("北京89平北欧两居", back.articles.get(0).article_info.title);
        assertEquals("60-90㎡", back.shareTagsList.dimens.get(0).title);
    }
}
