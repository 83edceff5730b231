/*
 * Exercises search from the home feed, from a list's overlay and on the result tabs under
 * Robolectric. Each test seeds Db under its lock with AppRun.register, Photos.add or direct map
 * entries, logs a user in, then clicks and types through AppRun and polls texts() with waitFor.
 * findIn walks a view tree for a TextView with an exact text, which reaches rows inside one
 * fragment, overlay or suggestion list. Result tabs are switched through vpSearchResult and read
 * through searchResultAdapter.getRegisteredFragment(index).
 */
package com.lorroro.zxbb.ui.activity.search;

import static com.lorroro.zxbb.AppRun.click;
import static com.lorroro.zxbb.AppRun.follow;
import static com.lorroro.zxbb.AppRun.texts;
import static com.lorroro.zxbb.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideSearchActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.utils.InputMethodUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Db;
import server.Photos;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void close() {
        AppRun.close();
    }

    /**
     * Depth-first in child order: returns the first TextView whose whole text equals text, or null
     * when no such view exists below v.
     */
    static android.view.View findIn(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * The feed's search button opens the search page with the hot words; an empty field searches the hint;
     * on the results, typing suggests the tags of stored photos, and a suggestion picked searches it.
     */
    @Test
    public void searchEntryShowsHotWordsSearchesTheHintAndSuggests() {
        User author = AppRun.register("花园主人");
        synchronized (Db.class) {
            // The photo carries one tag, 阳台花园, which the suggestion list must later offer for the
            // typed 阳台.
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "种满月季", "[{\"name\":\"阳台花园\",\"tag\":1}]", null);
        }
        Activity home = AppRun.login("搜索者甲");
        click(home.findViewById(R.id.iv_search));
        Activity search = follow();
        assertTrue(search.toString(), search instanceof SearchActivity);
        // Hot words arrive asynchronously, so the test polls until the 热门搜索 header and the hot
        // word 收纳 are both shown.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("热门搜索") && texts().contains("收纳")));
        // reduce keeps the last match, the 搜索 drawn latest; the assertion below proves it is the
        // guide's own opaque copy over the screen's button.
        android.view.View guide = AppRun.shown().stream().filter(v -> v instanceof TextView && "搜索".contentEquals(((TextView) v).getText())).reduce((a, b) -> b).get();
        assertTrue("the first-use guide's 搜索 hides the screen's", guide != search.findViewById(R.id.tvSearch)
                && guide.getBackground() != null && guide.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // With the field left empty, the search uses the hint, so the result keyword 客厅 is that
        // hint.
        Activity result = AppRun.clickText("搜索");
        assertTrue(result.toString(), result instanceof SearchResultActivity);
        TextView keyword = result.findViewById(R.id.tvSearch);
        assertEquals("客厅", keyword.getText().toString());

        // Tapping the keyword on the result page opens its edit field; settling lets it appear
        // before typing.
        click(keyword);
        AppRun.settle();
        AppRun.type(result, R.id.et_search, "阳台");
        // Suggestions are tag names containing the typed text, listed in rvSearchMatch.
        assertTrue(texts().toString(), waitFor(() -> findIn(result.findViewById(R.id.rvSearchMatch), "阳台花园") != null));
        click(findIn(result.findViewById(R.id.rvSearchMatch), "阳台花园"));
        // The picked suggestion becomes the keyword, and its results include the seeded photo
        // described as 种满月季.
        assertTrue(waitFor(() -> "阳台花园".equals(keyword.getText().toString()) && texts().contains("种满月季")));
    }

    /** The search overlay of a list (here the guides), opaque with its 搜索 word, checks for an empty field, suggests tags, and searches the one picked. */
    @Test
    public void listSearchOverlayChecksEmptyFieldAndSuggests() {
        AppRun.login("搜索者丙");
        Activity guides = AppRun.start(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://m.homeapp.example/app?guide_filtertag=")));
        click(guides.findViewById(R.id.vh_iv_right));
        AppRun.settle();
        // The overlay is the suggestion list's parent, the view that must cover the guide list.
        android.view.View overlay = (android.view.View) guides.findViewById(R.id.rvSearchMatch).getParent();
        assertTrue("opaque over the list", overlay.getBackground() != null && overlay.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        click(findIn(overlay, "搜索"));
        // An empty field gets this toast instead of a search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        AppRun.type(guides, R.id.et_search, "厨");
        assertTrue(texts().toString(), waitFor(() -> findIn(guides.findViewById(R.id.rvSearchMatch), "厨房") != null));
        click(findIn(guides.findViewById(R.id.rvSearchMatch), "厨房"));
        Activity found = follow();
        assertTrue(found.toString(), found instanceof GuideSearchActivity);
        // 厨房收纳指南 is not seeded here; it comes from the server's own data under the 厨房 tag.
        assertTrue(texts().toString(), waitFor(() -> texts().contains("厨房收纳指南")));
    }

    /** Hiding the keyboard by the screen alone, with none showing, leaves it closed. */
    @Test
    public void keyboardHiddenByScreenStaysClosed() {
        Activity screen = AppRun.start();
        // Hiding with nothing focused and no keyboard showing must leave the soft input closed.
        InputMethodUtil.hide(screen);
        assertFalse(shadowOf((InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    /** A keyword with a bracket is found and highlighted as the plain text it is. */
    @Test
    public void keywordWithABracketIsHighlightedAsItsText() {
        // The bracket is a special character in regular expressions, so the highlight must match
        // "星(" literally.
        AppRun.register("星(光");
        Activity home = AppRun.login("搜索者丁");
        click(home.findViewById(R.id.iv_search));
        Activity search = follow();
        AppRun.type(search, R.id.et_search, "星(");
        SearchResultActivity r = (SearchResultActivity) AppRun.clickText("搜索");
        // Tab 3 lists owners; false switches without the scroll animation.
        r.vpSearchResult.setCurrentItem(3, false);
        assertTrue(texts().toString(), waitFor(() -> findIn(r.searchResultAdapter.getRegisteredFragment(3).getView(), "星(光") != null));
        Spanned nick = (Spanned) ((TextView) findIn(r.searchResultAdapter.getRegisteredFragment(3).getView(), "星(光")).getText();
        ForegroundColorSpan[] spans = nick.getSpans(0, nick.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // One colour span two characters long covers exactly the typed "星(", for example from 0 to
        // 2 in 星(光.
        assertEquals(2, nick.getSpanEnd(spans[0]) - nick.getSpanStart(spans[0]));
    }

    /** A photo published with a tag is found under that tag, articles, topics, owners, designers and brands under their words. */
    @Test
    public void resultsShowEveryKindFoundUnderTheKeyword() {
        User author = AppRun.register("北欧小屋主"), designer = AppRun.register("北欧设计师"), brand = AppRun.register("北欧家居馆");
        synchronized (Db.class) {
            // Info type "2" puts this user under designers and "1" under brands, tabs 4 and 5 in
            // the list below.
            designer.info.put("type", "2");
            brand.info.put("type", "1");
            Photos.add(author, Db.FILES + "cover10ku0b4.png", "阳台一角", "[{\"name\":\"北欧\",\"tag\":1}]", null);
        }
        Activity home = AppRun.login("搜索者乙");
        click(home.findViewById(R.id.iv_search));
        Activity search = follow();
        AppRun.type(search, R.id.et_search, "北欧");
        Activity result = AppRun.clickText("搜索");
        assertTrue(result.toString(), result instanceof SearchResultActivity);
        SearchResultActivity r = (SearchResultActivity) result;
        // One expected text per tab in tab order: photos, articles, topics, owners, designers,
        // brands.
        String[] shown = {"阳台一角", "北京89平北欧两居", "北欧风卧室选什么颜色的窗帘？", "北欧小屋主", "北欧设计师", "北欧家居馆"};
        for (int i = 0; i < shown.length; i++) {
            // tab is an effectively final copy of i for the lambda.
            int tab = i;
            r.vpSearchResult.setCurrentItem(tab, false);
            assertTrue(shown[tab] + texts(), waitFor(() -> findIn(r.searchResultAdapter.getRegisteredFragment(tab).getView(), shown[tab]) != null));
        }
        click(findIn(r.searchResultAdapter.getRegisteredFragment(3).getView(), "北欧小屋主"));
        Activity user = follow();
        assertTrue(user.toString(), user instanceof UserCenterActivity);
    }

    /** The articles tab lists the most liked first (综合), and 最新 reorders them newest first. */
    @Test
    public void articleTabSortsByLikesOrNewest() {
        User writer = AppRun.register("日记作者"), fan = AppRun.register("点赞者");
        synchronized (Db.class) {
            java.util.Map<String, Object> diary = new java.util.LinkedHashMap<>();
            diary.put("blank_id", Db.id());
            diary.put("uid", writer.uid);
            diary.put("title", "北欧软装日记");
            diary.put("status", "1");
            // A publish_time 60 past Db.now() makes this diary the newest, so 最新 puts it first.
            diary.put("publish_time", Db.now() + 60);
            Db.blanks.put((String) diary.get("blank_id"), diary);
            for (String id : Db.articles.keySet())
                if (Db.articles.get(id).toString().contains("北京89平北欧两居")) server.InteractionLike.likes.put(id, new java.util.HashSet<>(java.util.Arrays.asList(fan.uid)));
        }
        Activity search = AppRun.login("排序者");
        click(search.findViewById(R.id.iv_search));
        AppRun.type(follow(), R.id.et_search, "北欧");
        SearchResultActivity r = (SearchResultActivity) AppRun.clickText("搜索");
        r.vpSearchResult.setCurrentItem(1, false);
        // Both indexOf checks guard -1: the first text must be present and appear before the
        // second.
        assertTrue(texts().toString(), waitFor(() -> texts().indexOf("北京89平北欧两居") >= 0 && texts().indexOf("北京89平北欧两居") < texts().indexOf("北欧软装日记")));
        click(findIn(r.searchResultAdapter.getRegisteredFragment(1).getView(), "最新"));
        assertTrue(texts().toString(), waitFor(() -> texts().indexOf("北欧软装日记") >= 0 && texts().indexOf("北欧软装日记") < texts().indexOf("北京89平北欧两居")));
    }
}
