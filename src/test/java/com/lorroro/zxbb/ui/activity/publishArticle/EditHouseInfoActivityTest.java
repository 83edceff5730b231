/*
 * Tests of the whole-house article. The first grants location and storage permissions and installs
 * one device photo. It then walks InitHouseInfoActivity's steps for rooms, size keypad, location,
 * budget and designer into EditHouseInfoActivity, and checks the status-3 draft in Db. From there
 * it answers a question, is refused for having no cover, cuts a cover and six pictures in
 * PhotoWallActivity, publishes to status 1 and reopens the article by link. The second test seeds
 * an article directly in Db and checks that a drag followed by a delete removes the row shown.
 * NATIVE graphics mode gives the crop view real bitmaps.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.DevicePhotos;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Db;

/** A whole-house article, from the publish menu through the house-info wizard and its editor to publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditHouseInfoActivityTest {

    @After
    public void close() {
        AppRun.close();
    }

    /** The wizard's current step: the last fragment view, laid over the earlier ones. */
    static ViewGroup step(Activity wizard) {
        ViewGroup box = wizard.findViewById(R.id.fl_content);
        // Steps are added as fragment views on top of each other, so the last child is the current
        // one; with three steps shown, index 2 is read.
        return (ViewGroup) box.getChildAt(box.getChildCount() - 1);
    }

    /**
     * Clicks the first view in the current step whose text equals text exactly, then settles; it
     * throws if there is none. findViewsWithText also matches views that merely contain the text,
     * ignoring case, so the equals check filters those out.
     */
    static void tap(Activity wizard, String text) {
        ArrayList<View> found = new ArrayList<>();
        step(wizard).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                AppRun.click(v);
                AppRun.settle();
                return;
            }
        }
        throw new AssertionError("the step shows no \"" + text + "\"");
    }

    /**
     * Clicks keypad keys in order on the current step, settling after each; tv8 then tv0 enters
     * 80.
     */
    static void keys(Activity wizard, int... ids) {
        for (int id : ids) {
            AppRun.click(step(wizard).findViewById(id));
            AppRun.settle();
        }
    }

    /**
     * Hands a finished screen's result to the screen that started it for one (its onActivityResult),
     * as Android does; only while AppRun does not do it itself.
     */
    static void handBack(Activity done, Activity under) {
        // If AppRun declares a method named giveResult, the result is left to AppRun and only top
        // and settle run; otherwise the shadow delivers it.
        for (java.lang.reflect.Method m : AppRun.class.getDeclaredMethods()) {
            if (m.getName().equals("giveResult")) {
                AppRun.top();
                AppRun.settle();
                return;
            }
        }
        // The finished screen's own intent stands in as the request intent, paired with its
        // recorded result code and data.
        shadowOf(under).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.settle();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> myArticle() {
        synchronized (Db.class) {
            for (Map<String, Object> a : Db.articles.values()) if (AppRun.me().uid.equals(a.get("uid"))) return a;
        }
        throw new AssertionError("no article");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wizardMakesTheDraftThatIsPublishedWithACoverAndSixPictures() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        DevicePhotos.picture("room.jpg", 800, 600);
        Activity home = AppRun.login("晒整屋的人");
        AppRun.click(home.findViewById(R.id.ivPublish));
        AppRun.idleFor(1000);
        Activity wizard = AppRun.clickText("晒整屋");
        assertTrue(wizard instanceof InitHouseInfoActivity);
        tap(wizard, "两室");
        tap(wizard, "确定");
        // Pressing "确定" before any size is typed must show this toast and keep the step open.
        assertEquals("a size below 1 is refused", "请填写房屋大小", ShadowToast.getTextOfLatestToast());
        keys(wizard, R.id.tv8, R.id.tv0);
        tap(wizard, "确定");
        tap(wizard, "确定"); // the location: no fix from the device, the first city stays chosen
        // Keys 1 and 2 enter 12, shown as "12万元" and stored as "120000.0", that is 12 × 10000; the
        // size 80 is stored as "80.0".
        keys(wizard, R.id.tv1, R.id.tv2);
        tap(wizard, "确定");
        tap(wizard, "自己设计");

        Activity editor = AppRun.follow();
        assertTrue(editor instanceof EditHouseInfoActivity);
        AppRun.idleFor(1000);
        editor.onBackPressed(); // puts the first-use guide away
        AppRun.settle();
        for (String shown : new String[]{"晒整屋的人的家", "两室", "80平米", "12万元"}) assertNotNull(shown, AppRun.find(shown));
        Map<String, Object> article = myArticle();
        Map<String, Object> house = (Map<String, Object>) article.get("house_info");
        // status is read through String.valueOf, because the second test stores it as the Integer
        // 3 while the app may store a string.
        assertEquals("3", String.valueOf(article.get("status")));
        assertEquals("晒整屋的人的家", ((Map<String, Object>) article.get("head_info")).get("title"));
        assertEquals("2", house.get("house_construction"));
        assertEquals("80.0", house.get("house_size"));
        assertEquals("120000.0", house.get("house_stuff"));
        // "0" is stored because "自己设计" was chosen in the last step.
        assertEquals("0", house.get("designer"));

        AppRun.clickText("问答");
        Activity answer = AppRun.clickText("最满意的地方");
        ((EditText) answer.findViewById(R.id.etContent)).setText("客厅的大窗户");
        answer.onBackPressed();
        // Back from the answer screen must return to the editor; handBack then hands the answer's
        // result to it.
        assertTrue(AppRun.follow() == editor);
        handBack(answer, editor);

        // Publishing first saves what is pending, then refuses an article without a cover.
        for (int i = 0; i < 3 && !"你还没有上传过封面".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRun.click(AppRun.find("发布"));
            AppRun.settle();
        }
        // If three presses never produce this toast, the test fails here.
        assertEquals("你还没有上传过封面", ShadowToast.getTextOfLatestToast());
        article = myArticle();
        assertEquals("3", String.valueOf(article.get("status")));
        List<Map<String, Object>> qa = (List<Map<String, Object>>) ((Map<String, Object>) article.get("question_info")).get("content");
        // The answer is stored in question_info's content list as a map holding the question title
        // and the text.
        assertTrue(qa.toString(), qa.toString().contains("title=最满意的地方, text=客厅的大窗户"));
        List<Map<String, Object>> spaces = (List<Map<String, Object>>) article.get("show_photo_info");
        assertEquals("户型图", spaces.get(0).get("name"));
        // Six spaces exist before any picture is added, and the floor plan "户型图" is the first of
        // them.
        assertEquals(6, spaces.size());

        // The house-info tab scrolls to its last row, 花费, which opens its step.
        AppRun.clickText("房屋信息");
        View spend = editor.findViewById(R.id.rlSpend);
        ScrollView rows = (ScrollView) spend.getParent().getParent();
        rows.scrollTo(0, spend.getBottom());
        AppRun.settle();
        // The row must have a height and its bottom must fit in the viewport, that is bottom minus
        // scrollY at most the ScrollView's height, before it is clicked.
        assertTrue(spend.getHeight() > 0 && spend.getBottom() - rows.getScrollY() <= rows.getHeight());
        AppRun.click(editor.findViewById(R.id.tvSpendContent));
        Activity spendStep = AppRun.follow();
        assertTrue(spendStep instanceof InitHouseInfoActivity);
        spendStep.onBackPressed();
        assertTrue(AppRun.follow() == editor);

        // The cover picture itself opens the photo wall too.
        AppRun.click(editor.findViewById(R.id.ivCover));
        Activity wall = AppRun.follow();
        assertTrue(wall instanceof PhotoWallActivity);
        wall.onBackPressed();
        assertTrue(AppRun.follow() == editor);

        // The cover: the album's picture, cut to the cover's frame in the photo wall, is uploaded.
        AppRun.click(editor.findViewById(R.id.llEditCover));
        cut(AppRun.follow(), "确定");
        // Waits until cover_pic_url is no longer the empty string that a draft without a cover
        // holds.
        assertTrue(AppRun.waitFor(() -> !"".equals(((Map<String, Object>) myArticle().get("head_info")).get("cover_pic_url"))));

        // Six pictures in the living room, each cut in the photo wall and saved from the release screen.
        AppRun.clickText("空间图片");
        Activity room = AppRun.clickText("客厅");
        RecyclerView pictures = room.findViewById(R.id.rvSpacePic);
        for (int i = 0; i < 6; i++) {
            // Scrolls to the adapter's last position so "添加图片" is laid out before clickText looks
            // for it; the list grows with each picture added.
            pictures.scrollToPosition(pictures.getAdapter().getItemCount() - 1);
            AppRun.settle();
            AppRun.clickText("添加图片");
            // Inside cut, "继续" cuts the picture; the next screen's "继续" and then "保存" follow,
            // after which the room screen must be on top again.
            cut(AppRun.top(), "继续");
            AppRun.clickText("继续");
            AppRun.click(AppRun.find("保存"));
            assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.top() == room));
        }
        room.onBackPressed();
        assertTrue(AppRun.follow() == editor);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("6张") != null));

        // Presses "发布" up to three times until the editor finishes; each press waits for
        // isFinishing.
        for (int i = 0; i < 3 && !editor.isFinishing(); i++) {
            AppRun.click(AppRun.find("发布"));
            AppRun.waitFor(editor::isFinishing);
        }
        assertTrue(AppRun.follow() instanceof HomepageActivity);
        article = myArticle();
        assertEquals("1", String.valueOf(article.get("status")));
        spaces = (List<Map<String, Object>>) article.get("show_photo_info");
        // Index 1, the space after "户型图", must hold the six pictures.
        assertEquals(6, ((List<?>) spaces.get(1).get("show_pics")).size());

        // The app opens it from its link: the living room and its pictures, each marked with the author's name.
        Activity read = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.homeapp.example/app?article_id=" + article.get("article_id"))));
        assertTrue(read instanceof ArticleDetailsActivity);
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.texts().contains("客厅") && AppRun.texts().contains("@晒整屋的人")));
    }

    /** A drag over two rows, of a space and of a picture; the delete button of a row that shifted then deletes that row's own. */
    @Test
    public void deleteAfterADragOverTwoRowsRemovesTheRowShown() {
        AppRun.login("排空间的人");
        // The article's id is made before the lock is taken and is then used both as the map key
        // and in the editor's intent.
        String articleId = Db.id();
        synchronized (Db.class) {
            List<Object> spaces = new ArrayList<>(), pics = new ArrayList<>();
            for (String remark : new String[]{"第一张", "第二张", "第三张"}) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("pic_id", Db.id());
                p.put("remark", remark);
                pics.add(p);
            }
            for (String name : new String[]{"一号", "二号", "三号"}) {
                Map<String, Object> space = new LinkedHashMap<>();
                space.put("a_p_id", Db.id());
                space.put("name", name);
                // Only "一号" holds pictures, so the same drag-and-delete can be repeated inside
                // that room.
                space.put("show_pics", "一号".equals(name) ? pics : new ArrayList<>());
                spaces.add(space);
            }
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("article_id", articleId);
            article.put("uid", AppRun.me().uid);
            article.put("status", 3);
            article.put("show_photo_info", spaces);
            article.put("house_info", new LinkedHashMap<>(Collections.singletonMap("designer", "0")));
            article.put("question_info", new LinkedHashMap<>(Collections.singletonMap("content", new ArrayList<>())));
            Db.articles.put(articleId, article);
        }
        // PARAMS_IS_INIT false opens the editor on the seeded article itself, without the wizard.
        AppRun.app().startActivity(new Intent(AppRun.app(), EditHouseInfoActivity.class).putExtra(EditHouseInfoActivity.PARAMS_ARTICLEID, articleId)
                .putExtra(EditHouseInfoActivity.PARAMS_IS_INIT, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity editor = AppRun.follow();
        AppRun.idleFor(1000);
        editor.onBackPressed(); // puts the first-use guide away
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("三号") != null));
        dragFirstOverTwoRowsAndDelete(editor.findViewById(R.id.rvSpace), "三号", R.id.ivDeleteSpace);
        // Traced: rows 一号, 二号, 三号 at positions 1 to 3 become 二号, 三号, 一号 after the move, so
        // deleting 三号 leaves 二号 then 一号.
        assertEquals(Arrays.asList("二号", "一号"), shown("号"));

        Activity room = AppRun.clickText("一号");
        assertTrue(AppRun.texts().toString(), AppRun.waitFor(() -> AppRun.find("第三张") != null));
        dragFirstOverTwoRowsAndDelete(room.findViewById(R.id.rvSpacePic), "第三张", R.id.ivDeleteSpacePic);
        assertEquals(Arrays.asList("第二张", "第一张"), shown("张"));
    }

    /** Drags the first row onto the third, as a long press and a quick move do, then deletes the row showing text. */
    static void dragFirstOverTwoRowsAndDelete(RecyclerView list, String text, int deleteId) {
        // Calls the callback's onMove directly with the holders at adapter positions 1 and 3, in
        // place of a touch drag.
        new SimpleItemTouchHelperCallback((SimpleItemTouchHelperCallback.ItemTouchHelperAdapter) list.getAdapter())
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(3));
        AppRun.idleFor(1000);
        // Climbs from the text's view to the first ancestor that contains the delete button, which
        // is that row.
        View row = AppRun.find(text);
        while (row.findViewById(deleteId) == null) row = (View) row.getParent();
        AppRun.click(row.findViewById(deleteId));
        // The delete asks for confirmation, and "确定" answers it.
        AppRun.click(AppRun.find("确定"));
        AppRun.settle();
    }

    /** The texts shown that end with suffix. */
    static List<String> shown(String suffix) {
        List<String> shown = new ArrayList<>(AppRun.texts());
        // Keeps the texts in screen order, so the returned list shows the rows as displayed.
        shown.removeIf(text -> !text.endsWith(suffix));
        return shown;
    }

    /** The photo wall shows its first picture; once it is laid out in the frame, the button cuts it and goes on. */
    public static void cut(Activity wall, String button) {
        assertTrue(wall instanceof PhotoWallActivity);
        CustomGestureCropImageView crop = wall.findViewById(R.id.cropImageView);
        // Waits until the bitmap is loaded, the view has a width and no layout is pending, so the
        // cut uses the laid-out frame.
        assertTrue(AppRun.waitFor(() -> crop.getViewBitmap() != null && crop.getWidth() > 0 && !crop.isLayoutRequested()));
        AppRun.idleFor(100);
        AppRun.click(AppRun.find(button));
        // Done means the wall is finishing or has started another activity; peek leaves that
        // activity for follow to take.
        assertTrue(AppRun.waitFor(() -> wall.isFinishing() || shadowOf(AppRun.app()).peekNextStartedActivity() != null));
        AppRun.follow();
    }
}
