package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorroro.zxbb.AppRun;
import com.lorroro.zxbb.R;


/** What a user does on the publishing screens, for the tests of this part. */
final class PublishSteps {
    private PublishSteps() {
    }

    /** The device grants storage and camera, and its album holds one picture. */
    static void device(String picture, int width, int height) throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DevicePhotos.install();
        DevicePhotos.picture(picture, width, height);
    }

    /** Clicks the view showing text and follows to the screen it opens, however long that takes. */
    static Activity open(String text) {
        View v = AppRun.find(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + AppRun.texts());
        AppRun.click(v);
        AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        return AppRun.follow();
    }

    /**
     * The photo wall of an event points at its released-photos cell with a first-use guide (shown
     * 100 ms after the cell); the user reads it and closes it with the back key.
     */
    static void closeGuide(Activity wall) {
        AppRun.idleFor(200);
        if (((android.support.v4.app.FragmentActivity) wall).getSupportFragmentManager().findFragmentByTag("user_guide_tag") != null) {
            wall.onBackPressed();
            AppRun.settle();
        }
    }

    /** A finger's tap at x, y of v. */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Writes the caption in the release screen's caption dialog. */
    static void caption(String text) {
        AppRun.click(AppRun.top().findViewById(R.id.et_intro));
        AppRun.settle();
        EditText field = null;
        for (View v : AppRun.shown()) if (v.getId() == R.id.et_info) field = (EditText) v;
        assertNotNull(field);
        field.setText(text);
        AppRun.clickText("完成");
    }
}
