package com.lorroro.zxbb.ui.activity.search;

import static com.lorroro.zxbb.AppRun.click;
import static com.lorroro.zxbb.AppRun.follow;
import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Db;
import server.Photos;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void close() {
        AppRun.close();
    }

    static android.view.View findIn(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Job 54: the feed's search button opens the search page with the hot words; an empty field searches the hint. */
    @Test
    public void searchEntryShowsHotWordsAndSearchesTheHint() {
        Activity home = AppRun.login("搜索者甲");
        click(home.findViewById(R.id.iv_search));
        Activity search = follow();
        assertTrue(search.toString(), search instanceof SearchActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("热门搜索") && texts().contains("收纳")));
        Activity result = AppRun.clickText("搜索");
        assertTrue(result.toString(), result instanceof SearchResultActivity);
        assertEquals("客厅", ((TextView) result.findViewById(R.id.tvSearch)).getText().toString());
    }

    /** Job 55: a photo published with a tag is found under that tag, and its author under the nick. */
    @Test
    public void resultsShowPhotoUnderItsTagAndUserUnderNick() {
        User author = AppRun.register("北欧小屋主");
        synchronized (Db.class) {
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "阳台一角", "[{\"name\":\"北欧\",\"tag\":1}]", null);
        }
        Activity home = AppRun.login("搜索者乙");
        click(home.findViewById(R.id.iv_search));
        Activity search = follow();
        AppRun.type(search, R.id.et_search, "北欧");
        Activity result = AppRun.clickText("搜索");
        assertTrue(result.toString(), result instanceof SearchResultActivity);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("阳台一角")));
        ((ViewPager) result.findViewById(R.id.vpSearchResult)).setCurrentItem(3, false);
        assertTrue(texts().toString(), waitFor(() -> texts().contains("北欧小屋主")));
        for (android.support.v4.app.Fragment f : ((SearchResultActivity) result).getSupportFragmentManager().getFragments())
            if (f instanceof com.lorroro.zxbb.ui.activity.search.user.SearchUserFragment && "0".equals(f.getArguments().getString("user_type")))
                click(findIn(f.getView(), "北欧小屋主"));
        Activity user = follow();
        assertTrue(user.toString(), user instanceof UserCenterActivity);
    }
}
