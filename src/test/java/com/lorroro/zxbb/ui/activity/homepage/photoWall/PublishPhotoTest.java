/*
 * Drives publishing from the home screen's centre button. The album picture is cropped on the
 * photo wall, a tag point with a chosen brand is placed on the share screen, and a caption plus a
 * picked space are written on the release screen. The first test checks what the server stored,
 * the size of the uploaded picture, and that the photo appears in the feed and in the user's photo
 * list. The second test checks that publishing is refused for an empty caption and for a caption
 * with a banned word. ShareSuccessTest reuses wallToTagEditor.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.caption;
import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.open;
import static com.lorroro.zxbb.ui.activity.homepage.photoWall.PublishSteps.tap;
import static com.lorroro.zxbb.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.activity.EditShareActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.WriteTagActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.Db;
import server.Photos;
import server.User;

/** A photo from the device's album, cropped, tagged and captioned, published from the centre menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishPhotoTest {

    @After
    public void close() {
        AppRun.close();
    }

    @Before
    public void device() throws Exception {
        // The album picture is an 800 by 600 landscape picture, so cropping it to the wall's frame
        // changes its ratio from 4:3 to 16:9.
        PublishSteps.device("sofa.jpg", 800, 600);
    }

    /** The album's first picture, cropped in the photo wall, reaches the tag editor. */
    static Activity wallToTagEditor() {
        Activity home = AppRun.top();
        AppRun.click(home.findViewById(R.id.ivPublish));
        // Idles a second so that the menu opened by ivPublish is shown before "发图片" is looked up.
        AppRun.idleFor(1000);
        Activity wall = AppRun.clickText("发图片");
        assertTrue(wall instanceof PhotoWallActivity);
        CustomGestureCropImageView crop = wall.findViewById(R.id.cropImageView);
        // The picture is decoded off the main thread, then laid out in the frame.
        until(() -> crop.getViewBitmap() != null && crop.getWidth() > 0 && !crop.isLayoutRequested());
        AppRun.idleFor(100);
        Activity share = open("继续");
        assertTrue(share instanceof EditShareActivity);
        return share;
    }

    @Test
    public void publishesAlbumPhotoWithTagPointAndCaption() throws Exception {
        AppRun.login("晒图的人");
        Activity share = wallToTagEditor();

        // A tap on the picture places a tag point: the brand comes from the suggested ones.
        tap(share.findViewById(R.id.rootView), 60, 60);
        Activity write = AppRun.follow();
        assertTrue(write instanceof WriteTagActivity);
        Activity search = AppRun.clickText("品牌");
        // Typed text keeps its field, the clear icon at its right.
        AppRun.type(search, R.id.et_search, "宜");
        AppRun.settle();
        View field = search.findViewById(R.id.et_search);
        View clear = search.findViewById(R.id.iv_clear);
        // The field must be more than four times as wide as the clear icon, and the icon must
        // start at or past the field's right edge, so the typed text does not run under it.
        assertTrue(field.getWidth() > clear.getWidth() * 4 && clear.getLeft() >= field.getRight());
        AppRun.click(clear);
        AppRun.settle();
        // Once the text is cleared, the suggested brands are listed again, and "宜家" is picked from
        // them.
        until(() -> AppRun.find("宜家") != null);
        AppRun.clickText("宜家");
        assertEquals("宜家", ((TextView) AppRun.top().findViewById(R.id.tv_brand)).getText().toString());
        AppRun.clickText("完成");
        assertTrue(AppRun.top() instanceof EditShareActivity);
        // Back on the share screen, the tag point shows its brand.
        assertNotNull(AppRun.find("宜家"));

        Activity release = AppRun.clickText("继续");
        assertTrue(release instanceof EditReleaseActivity);
        caption("新沙发到了");
        // The space is picked among the offered ones and joins the caption as a #tag.
        AppRun.clickText("选择空间");
        until(() -> AppRun.find("#客厅") != null);
        AppRun.click(AppRun.find("#客厅"));
        AppRun.clickText("确定");
        assertTrue(AppRun.top() instanceof EditReleaseActivity);
        // The caption and the space tag are joined by one space.
        assertNotNull(AppRun.find("新沙发到了 #客厅"));
        AppRun.click(AppRun.find("发布"));
        User me = AppRun.me();
        until(() -> {
            synchronized (Db.class) {
                return !Photos.of(me.uid).isEmpty();
            }
        });
        AppRun.idleFor(1100);
        // Waits until the home screen is on top and the publish menu, recognised by its "发图片"
        // item, is gone.
        until(() -> AppRun.top() instanceof HomepageActivity && AppRun.find("发图片") == null);

        Map<String, Object> photo;
        synchronized (Db.class) {
            photo = Photos.of(me.uid).get(0);
        }
        assertEquals("新沙发到了 #客厅", photo.get("remark"));
        // tags is stored as a list of maps, and the first tag's brand is the one chosen in the tag
        // editor.
        assertEquals("宜家", ((Map<?, ?>) ((List<?>) photo.get("tags")).get(0)).get("brand"));
        // The upload is kept, cut to the wall's frame: 16:9 for a landscape picture.
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled in without building
        // the bitmap.
        size.inJustDecodeBounds = true;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url((String) photo.get("pic_url")).build()).execute()) {
            BitmapFactory.decodeStream(r.body().byteStream(), null, size);
        }
        // 16/9 is about 1.778, while the album's 800 by 600 picture is 1.333, so a pass within
        // 0.05 shows that the upload was cropped.
        assertEquals(16 / 9f, size.outWidth / (float) size.outHeight, 0.05f);

        String id = (String) photo.get("id");
        String token = JApplication.getInstance().getCurrentUserToken();
        JSONObject feed = AppRun.post("Dynamic/index2_0", token, "type", "1");
        // The feed must list the photo as a photo_id JSON field holding this id.
        assertTrue(feed.toString(), feed.toString().contains("\"photo_id\":\"" + id + "\""));
        JSONObject own = AppRun.post("User/getUserPhoto", token, "uid", me.uid);
        assertTrue(own.toString(), own.toString().contains(id));
    }

    @Test
    public void refusesEmptyCaptionWithoutTagsAndABannedWord() throws Exception {
        AppRun.login("不说话的人");
        wallToTagEditor();
        AppRun.clickText("继续");
        AppRun.click(AppRun.find("发布"));
        // With no caption and no tags, the first tap is refused with this toast.
        assertEquals("请输入图片说明！", ShadowToast.getTextOfLatestToast());

        caption("来赌博吧");
        Thread.sleep(2100); // the publish button takes one tap in two seconds
        AppRun.click(AppRun.find("发布"));
        // The banned-word refusal arrives asynchronously, so the test waits for a toast that
        // mentions "敏感词".
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("敏感词"));
        synchronized (Db.class) {
            // Neither refusal stored a photo, and the release screen stays open for another try.
            assertTrue(Photos.of(AppRun.me().uid).isEmpty());
        }
        assertTrue(AppRun.top() instanceof EditReleaseActivity);
    }
}
