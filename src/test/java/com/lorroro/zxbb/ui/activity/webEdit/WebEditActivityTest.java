/*
 * Writes diaries in WebEditActivity while the test plays the editor page by calling the page's
 * JsCallbackReceiver and reads what the app sends back through the WebView's last loaded
 * javascript: URL. openEditor opens the editor from the publish menu and reports the page loaded,
 * album puts the caret in the body and opens the photo chooser, pageAnswers supplies the
 * pending-image count then the title and HTML each save asks for, and myDiaries collects the
 * user's stored records. The tests cover publishing with a cover, drafts and the overwrite prompt,
 * inserting an already published photo, re-uploading a refused picture, preview after the prompt,
 * and a picked file that disappears.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoSteps;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.DevicePhotos;
import com.lorroro.zxbb.ui.activity.injoy.ArticleAddTagActivity;
import com.lorroro.zxbb.ui.activity.publishAnswer.ChoosePhotoActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.EditHouseInfoActivityTest;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;
import com.lorroro.zxbb.utils.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Db;
import server.Photos;

/**
 * A diary written in the rich editor. No script runs under Robolectric, so the test answers
 * for the editor page (assets/android-editor.html) through its JsCallbackReceiver, as the page does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebEditActivityTest {

    @After
    public void close() {
        AppRun.close();
    }

    /** The editor page's way back to Java (window.nativeCallbackHandler). */
    static JsCallbackReceiver page(Activity editor) {
        // The receiver registered under "nativeCallbackHandler" on the WebView's shadow; calling
        // its methods acts as the page calling into Java.
        return (JsCallbackReceiver) shadowOf((WebView) editor.findViewById(R.id.webview)).getJavascriptInterface("nativeCallbackHandler");
    }

    static String lastScript(Activity editor) {
        // String.valueOf turns a null URL into "null", so contains checks on it return false
        // instead of throwing.
        return String.valueOf(shadowOf((WebView) editor.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** From the main screen's publish menu to the editor, its first-use guide put away and its page loaded. */
    static Activity openEditor(Activity home) {
        AppRun.click(home.findViewById(R.id.ivPublish));
        // The waits let the publish menu and then the editor finish appearing before their texts
        // are tapped.
        AppRun.idleFor(1000);
        Activity editor = AppRun.clickText("写日记");
        assertTrue(editor instanceof WebEditActivity);
        AppRun.idleFor(500);
        // A first-use guide, if shown, is dismissed with back so it does not cover the editor's
        // buttons.
        if (((WebEditActivity) editor).getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null) editor.onBackPressed();
        // domLoaded tells the editor its page is ready; scripts sent before this point are not
        // checked.
        page(editor).domLoaded();
        AppRun.settle();
        return editor;
    }

    /** The page answers what the editor asks before each save: no picture pending, then its text. */
    static void pageAnswers(Activity editor, String title, String html) {
        // The pending-image count of zero is answered before the content, the order in which the
        // editor asks.
        page(editor).unUploadImageCount(0, 0, 0);
        page(editor).contentAndTitle(html, title);
        AppRun.settle();
    }

    /** With the caret in the text, the media button opens the album (its first-use guide put away); its photo list. */
    static RecyclerView album(Activity editor) {
        // Reporting the caret in zss_field_content makes the media button insert into the body.
        page(editor).selectionChanged("zss_field_content");
        AppRun.settle();
        AppRun.click(editor.findViewById(R.id.format_bar_button_media));
        Activity chooser = AppRun.follow();
        RecyclerView album = chooser.findViewById(R.id.rvPhotoList);
        // Waiting for more than one child ensures at least one picture row exists after child 0,
        // which opens published photos as the already-published-photo test uses.
        AppRun.until(() -> album.getChildCount() > 1);
        AppRun.idleFor(600);
        if (((ChoosePhotoActivity) chooser).getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null) chooser.onBackPressed();
        return album;
    }

    static List<Map<String, Object>> myDiaries() {
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (Db.class) {
            // Every stored record whose uid equals the current user's is copied into a new list
            // under the Db class lock, so callers read it after the lock is released.
            for (Map<String, Object> b : Db.blanks.values()) if (AppRun.me().uid.equals(b.get("uid"))) l.add(b);
        }
        return l;
    }

    /**
     * Hands a finished screen's result to the screen that started it for one (its onActivityResult),
     * as Android does; only while AppRun does not do it itself.
     */
    static void handBack(Activity done, Activity under) {
        // If AppRun declares a method named giveResult, the result is left to it and only the
        // screens are settled; otherwise the shadow delivers the finished screen's result code and
        // data to the one under it.
        for (java.lang.reflect.Method m : AppRun.class.getDeclaredMethods()) {
            if (m.getName().equals("giveResult")) {
                AppRun.top();
                AppRun.settle();
                return;
            }
        }
        shadowOf(under).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.settle();
    }

    @Test
    public void diaryWithCoverIsPublishedWithItsTag() throws Exception {
        // Reading the album needs storage permission, granted on the application shadow before a
        // single 800 by 600 picture is placed on the device.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        DevicePhotos.picture("wall.jpg", 800, 600);
        Activity editor = openEditor(AppRun.login("写日记的人"));

        // A tap on the page's cover opens the album; the picked picture, cropped, becomes the cover.
        page(editor).bannerChoice();
        EditHouseInfoActivityTest.cut(AppRun.follow(), "确定");
        AppRun.until(() -> AppRun.top() == editor && lastScript(editor).contains("http://img.example/upload/"));
        String cover = lastScript(editor);

        // A picture in the text: with the caret there, the media button opens the album; the
        // picked picture is uploaded and the page told to show it from the server.
        RecyclerView album = album(editor);
        Activity chooser = AppRun.top();
        // Child 1 is the first picture, since child 0 opens published photos.
        AppRun.click(album.getChildAt(1));
        AppRun.click(chooser.findViewById(R.id.tvComplete));
        AppRun.until(() -> AppRun.top() == editor && lastScript(editor).contains("replaceLocalImageWithRemoteImage"));
        String picture = lastScript(editor).replaceAll(".*'(http[^']*)'.*", "$1");
        assertTrue(picture, picture.startsWith("http://img.example/upload/"));

        AppRun.click(AppRun.find("发布"));
        // Publishing asks the page for its content; the returned HTML embeds the uploaded picture
        // so the stored content can be compared exactly.
        pageAnswers(editor, "我家的装修日记", "<p>刷墙第一天</p><p><img src=\"" + picture + "\"></p>");
        Activity tags = AppRun.follow();
        assertTrue(tags instanceof ArticleAddTagActivity);
        AppRun.clickText("收纳");
        AppRun.clickText("发布文章");
        AppRun.until(tags::isFinishing);
        // Results pass twice: from the tag screen back to the editor, then from the finished
        // editor to the screen under it.
        handBack(tags, editor);
        AppRun.until(editor::isFinishing);
        Activity back = AppRun.follow();
        handBack(editor, back);

        assertTrue(back instanceof HomepageActivity);
        // The share dialog on the home screen is expected to show the diary's title.
        assertNotNull("the share dialog names the diary", AppRun.find("我家的装修日记"));
        Map<String, Object> diary = myDiaries().get(0);
        assertEquals("1", diary.get("status"));
        assertEquals("我家的装修日记", diary.get("title"));
        assertEquals("<p>刷墙第一天</p><p><img src=\"" + picture + "\"></p>", diary.get("content"));
        assertEquals("收纳", diary.get("user_tag"));
        // The cover script must contain the stored cover URL in single quotes, tying the uploaded
        // cover to the saved record.
        assertTrue(cover, cover.contains("'" + diary.get("cover_pic_url") + "'"));
    }

    @Test
    public void draftIsKeptUntilItCanBePublishedAndAnOtherCopyIsNotOverwrittenUnasked() {
        Activity home = AppRun.login("没封面的人");

        // An empty editor closes without keeping anything.
        Activity editor = openEditor(home);
        AppRun.click(AppRun.find("关闭"));
        // An empty title with "<p><br></p>" counts as empty: the editor closes and stores nothing
        // for the user.
        pageAnswers(editor, "", "<p><br></p>");
        assertTrue(editor.isFinishing());
        assertTrue(myDiaries().isEmpty());

        // Without a cover the diary can't be published; it stays a draft.
        editor = openEditor(AppRun.follow());
        AppRun.click(AppRun.find("发布"));
        // Without a cover the toast "请上传封面" appears and the editor stays on top, yet the text is
        // kept as a draft with status "0".
        pageAnswers(editor, "旧房翻新", "<p>拆了一面墙</p>");
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.top() == editor);
        Map<String, Object> draft = myDiaries().get(0);
        assertEquals("0", draft.get("status"));
        assertEquals("旧房翻新", draft.get("title"));

        // Another copy of the draft was saved meanwhile: saving asks before overwriting it.
        String token = JApplication.getInstance().getCurrentUserToken();
        // Saving with the draft's own id and version acts as a second copy; that save must not
        // prompt, so isAlert is "0".
        JSONObject other = AppRun.post("Blank/auto", token, "blank_id", (String) draft.get("blank_id"), "version", (String) draft.get("version"),
                "title", "电脑上改的标题", "content", "<p>电脑上写的</p>", "status", "0");
        assertEquals("0", other.optJSONObject("data").optString("isAlert"));
        AppRun.click(AppRun.find("保存"));
        pageAnswers(editor, "旧房翻新", "<p>拆了一面墙，又砌了一面</p>");
        // Until the prompt is confirmed, the other copy's title is still the stored one.
        assertEquals("电脑上改的标题", myDiaries().get(0).get("title"));
        AppRun.clickText("确定");
        // Confirming makes the editor ask for content again, so the page answers a second time
        // before the overwrite is stored.
        pageAnswers(editor, "旧房翻新", "<p>拆了一面墙，又砌了一面</p>");
        assertEquals("保存成功，请在草稿箱内查看", ShadowToast.getTextOfLatestToast());
        assertEquals("<p>拆了一面墙，又砌了一面</p>", myDiaries().get(0).get("content"));
        assertEquals("0", myDiaries().get(0).get("status"));
    }

    @Test
    public void anAlreadyPublishedPhotoIsPutIntoTheText() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        DevicePhotos.picture("wall.jpg", 800, 600);
        Activity home = AppRun.login("插旧图的人");
        String pid = PhotoSteps.publish(AppRun.me(), "客厅一角");
        Activity editor = openEditor(home);
        RecyclerView album = album(editor);
        AppRun.click(album.getChildAt(0));
        // Child 0 opens the user's published photos; a row is tapped only once its iv_tag tag is
        // set, so the tap carries a bound photo.
        RecyclerView released = AppRun.follow().findViewById(R.id.recycler_view);
        AppRun.until(() -> released.getChildCount() > 0 && released.getChildAt(0).getTag(R.id.iv_tag) != null);
        AppRun.click(released.getChildAt(0));
        AppRun.until(() -> AppRun.top() == editor && lastScript(editor).contains("insertWebImage"));
        // The script must pass the photo id twice, then its stored picture URL and its caption.
        assertEquals("javascript:ZSSEditor.insertWebImage('" + pid + "', '" + pid + "', '" + Photos.get(pid).get("pic_url") + "', '客厅一角')", lastScript(editor));
    }

    @Test
    public void aPictureTheServerRefusedIsUploadedAgainFromItsDialog() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        File spoilt = DevicePhotos.picture("wall.jpg", 800, 600);
        // Overwriting the picture with text bytes makes its upload fail, and the editor marks the
        // image failed under a local id.
        Files.write(spoilt.toPath(), "no picture".getBytes());
        Activity editor = openEditor(AppRun.login("重传图片的人"));
        RecyclerView album = album(editor);
        AppRun.click(album.getChildAt(1));
        AppRun.click(AppRun.top().findViewById(R.id.tvComplete));
        AppRun.until(() -> AppRun.top() == editor && lastScript(editor).contains("markImageUploadFailed"));
        // The regex keeps the first quoted argument of markImageUploadFailed, so a call beginning
        // markImageUploadFailed('abc', yields abc.
        String id = lastScript(editor).replaceAll(".*markImageUploadFailed\\('([^']*)'.*", "$1");

        // The picture's copy mended, a tap on it offers to upload it again.
        Files.copy(DevicePhotos.picture("good.jpg", 800, 600).toPath(), new File(Constant.FILE_PATH, id).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        page(editor).imageTapped(id, "failed");
        AppRun.settle();
        AppRun.clickText("重新上传");
        AppRun.until(() -> lastScript(editor).contains("replaceLocalImageWithRemoteImage"));
        // The replace call must name the same id and an uploaded URL, in the exact spacing the
        // editor writes.
        assertTrue(lastScript(editor), lastScript(editor).matches(".*'" + id + "' , 'http://img.example/upload/.*"));
    }

    @Test
    public void aPreviewWaitsUntilTheOtherCopyMayBeOverwritten() {
        Activity editor = openEditor(AppRun.login("先预览的人"));
        AppRun.click(AppRun.find("保存"));
        pageAnswers(editor, "小阳台", "<p>种了花</p>");
        Map<String, Object> draft = myDiaries().get(0);
        // A second copy saved with the draft's version makes the next save prompt before
        // overwriting.
        AppRun.post("Blank/auto", JApplication.getInstance().getCurrentUserToken(), "blank_id", (String) draft.get("blank_id"),
                "version", (String) draft.get("version"), "title", "电脑上改的标题", "content", "<p>电脑上写的</p>", "status", "0");

        // Another copy was saved meanwhile: the preview waits for the answer, and then shows the text saved over it.
        AppRun.click(AppRun.find("预览"));
        pageAnswers(editor, "小阳台", "<p>种了花，也种了草</p>");
        // While the prompt waits, no preview has opened and the editor is still on top.
        assertTrue(AppRun.follow() == editor);
        AppRun.clickText("确定");
        pageAnswers(editor, "小阳台", "<p>种了花，也种了草</p>");
        assertEquals("<p>种了花，也种了草</p>", myDiaries().get(0).get("content"));
        // Only after confirming and the page's second answer does the preview screen open, with
        // the newer text stored.
        assertTrue(AppRun.follow() instanceof RichEditorDetailsActivity);
    }

    @Test
    public void aPictureGoneFromTheAlbumIsNotPutIntoTheText() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        File gone = DevicePhotos.picture("wall.jpg", 800, 600);
        Activity editor = openEditor(AppRun.login("图被删的人"));
        RecyclerView album = album(editor);
        Activity chooser = AppRun.top();
        AppRun.click(album.getChildAt(1));
        // The picked file is deleted between the pick and completion, so the editor gets a path
        // that no longer exists.
        assertTrue(gone.delete());
        AppRun.click(chooser.findViewById(R.id.tvComplete));
        // The pick is handed back to the editor as Android does (its onActivityResult).
        shadowOf(editor).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppRun.settle();
        assertTrue(AppRun.top() == editor);
        // The editor must stay on top and send no insertLocalImage script for the missing file.
        assertTrue(lastScript(editor), !lastScript(editor).contains("insertLocalImage"));
    }
}
