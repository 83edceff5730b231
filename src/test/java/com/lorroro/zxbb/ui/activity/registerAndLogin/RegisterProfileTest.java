/*
 * Signs up a new phone with code and password, then fills in RegisterSetUserInfoActivity's steps.
 * Each step is stacked on the last inside fl_content, covering it. The steps ask for gender, nick
 * (a taken one is refused), place, stage, tags, and an avatar cropped to a square on
 * PhotoWallActivity. The user's nick stays empty on the server until the last step sends the
 * answers. The stored avatar URL is then fetched, and its image must be square. Native graphics
 * mode gives the crop view and BitmapFactory real pixels to work on.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.DevicePhotos;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Db;
import server.Login;
import server.User;

/** After signing up, the user gives gender, nick (checked), place, stage, tags and a cropped avatar; then all is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterProfileTest {
    @After
    public void tearDown() {
        AppRun.close();
    }

    /**
     * This taps 下一步 on the step on top only, and settles.
     */
    static void next(Activity a) {
        AppRun.click(RegisterTest.step(a).findViewById(R.id.tvNext));
        AppRun.settle();
    }

    /** A tap; the next one comes after the app has handled it (its buttons ignore taps in quick succession). */
    static void tap(View v) {
        AppRun.click(v);
        AppRun.settle();
    }

    /** A finger's tap at the middle of v, as its window receives it. */
    static void tapOver(View v) {
        // tapOver sends the touch to the root view at v's middle in window coordinates, so
        // whatever view lies on top there gets it. For example, v at (20, 900) and 200 by 80 is
        // tapped at (120, 940).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The down and up events carry the same point, with times and meta state of 0.
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        AppRun.settle();
    }

    /**
     * Only a TextView shown inside the step on top matches the exact text, so the same label on a
     * covered step is never picked; the error lists every shown text.
     */
    static View in(Activity a, String text) {
        for (View v : AppRun.shown()) {
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && isIn(v, RegisterTest.step(a))) return v;
        }
        throw new AssertionError("no \"" + text + "\" on the step on top: " + AppRun.texts());
    }

    static boolean isIn(View v, View root) {
        // This walks up the parents until one is root, or until the parent is no longer a View.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == root) return true;
        return false;
    }

    @Test
    public void completesTheProfileAfterSignUp() throws Exception {
        // Picking from the device's photos needs storage permissions.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DevicePhotos.install();
        // An 800 by 600 picture is not square, so a square avatar shows that cropping happened.
        DevicePhotos.picture("me.jpg", 800, 600);
        String phone = "13787654321";
        Activity a = RegisterTest.registerScreen();
        RegisterTest.next(a, R.id.etTel, phone);
        assertTrue(AppRun.waitFor(() -> phone.equals(RegisterTest.title(a, R.id.tvPhoneNum))));
        RegisterTest.next(a, R.id.etVerifyCode, Login.lastCode(phone));
        assertTrue(AppRun.waitFor(() -> "设置登录密码".equals(RegisterTest.title(a, R.id.tvTitle))));
        RegisterTest.next(a, R.id.etPassword, "newpass99");
        assertTrue(AppRun.waitFor(() -> AppRun.follow() instanceof RegisterSetUserInfoActivity));
        Activity s = AppRun.top();
        User u;
        synchronized (Db.class) {
            // The new user is kept to check later what the server stored.
            u = Db.byPhone(phone);
        }

        tap(in(s, "女"));
        next(s);
        assertTrue(AppRun.waitFor(() -> RegisterTest.step(s).findViewById(R.id.etUserName) != null));
        // Another user takes the nick 重名, so the next step must refuse it.
        AppRun.register("重名");
        RegisterTest.next(s, R.id.etUserName, "重名");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("该昵称已被使用")));
        RegisterTest.next(s, R.id.etUserName, "小新");
        assertTrue(AppRun.waitFor(() -> RegisterTest.step(s).findViewById(R.id.rvProvince) != null));
        next(s);
        tap(in(s, "正在装修"));
        // The stage step covers the place step: a tap where the place step's 下一步 lies stays on it.
        ViewGroup steps = s.findViewById(R.id.fl_content);
        // This taps where the covered place step's 下一步 lies, and the stage step on top takes the
        // tap.
        tapOver(steps.getChildAt(steps.getChildCount() - 2).findViewById(R.id.tvNext));
        // The four steps stay four, so the tap moved the flow on to no new step.
        assertEquals(4, steps.getChildCount());
        next(s);
        AppRun.until(() -> RegisterTest.step(s).findViewById(R.id.flSubcribe) != null && AppRun.find("客厅") != null);
        tap(in(s, "客厅"));
        next(s);
        assertTrue(AppRun.waitFor(() -> RegisterTest.step(s).findViewById(R.id.rlUploadAvatar) != null));

        // The avatar is picked and cropped to a square on the photo wall; only then are the answers sent.
        AppRun.click(RegisterTest.step(s).findViewById(R.id.rlUploadAvatar));
        Activity wall = AppRun.follow();
        assertTrue(wall instanceof PhotoWallActivity);
        synchronized (Db.class) {
            // While the avatar is being picked, nothing has been sent yet: the nick is still
            // empty.
            assertEquals("", u.nick());
        }
        CustomGestureCropImageView crop = wall.findViewById(R.id.cropImageView);
        // 确定 is tapped only once the crop view has its bitmap and a finished layout.
        AppRun.until(() -> crop.getViewBitmap() != null && crop.getWidth() > 0 && !crop.isLayoutRequested());
        AppRun.click(AppRun.find("确定"));
        AppRun.until(() -> AppRun.top() == s);
        next(s);
        AppRun.until(() -> AppRun.follow() instanceof HomepageActivity);
        String avatar;
        synchronized (Db.class) {
            assertEquals("小新", u.nick());
            // Choosing 女 is stored as gender "2", 正在装修 as decoration_status "2", and 客厅 as tag
            // "1".
            assertEquals("2", u.info.get("gender"));
            assertEquals("2", u.info.get("decoration_status"));
            assertEquals(Collections.singleton("1"), u.tags);
            avatar = (String) u.info.get("avatar");
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the image bounds are decoded, which is enough for the ratio.
        size.inJustDecodeBounds = true;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            BitmapFactory.decodeStream(r.body().byteStream(), null, size);
        }
        // The width over height must be within 0.02 of 1. A 600 by 600 crop gives 1, while the
        // uncropped 800 by 600 would give about 1.33.
        assertEquals(1f, size.outWidth / (float) size.outHeight, 0.02f);
    }
}
