/*
 * Captures one photo with the device's camera app into a new media-store record. onCreate inserts
 * an empty JPEG record and gives its Uri to the camera as the output. The Uri is kept across
 * recreation through the saved state. onActivityResult resolves the record to a file path and
 * either returns that path or deletes the record.
 */
package com.lorroro.zxbb.camera.square;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.utils.ToastUtil;

import java.io.File;

/**
 * Takes a picture for the photo wall: the media store gives it a place among the device's
 * pictures, the device's camera writes it there, and the caller gets its path under
 * PhotoWallActivity.PARAM_IMG_URI. A cancelled shot leaves nothing behind.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_PICTURE = "picture";
    private Uri picture;

    public static void LaunchActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation only the Uri is restored, and no second capture is started.
        if (savedInstanceState != null) {
            picture = savedInstanceState.getParcelable(STATE_PICTURE);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null, for example when no external storage is available; the check
        // below handles that case.
        picture = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, picture);
        // This grants the camera app write access to the content Uri it must fill.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // A failed insert is sent down the same path as a missing camera app, so both cases
            // show the toast and finish without a result.
            if (picture == null) throw new ActivityNotFoundException();
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PICTURE, picture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // The DATA column gives the file path behind the content Uri, which is what the caller
        // receives.
        try (Cursor c = getContentResolver().query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) path = c.getString(0);
        }
        // The length check catches a camera that reports OK but wrote nothing. A zero-length file,
        // a wrong request code or a cancel all take the delete branch.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && path != null && new File(path).length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(PhotoWallActivity.PARAM_IMG_URI, path));
        } else {
            getContentResolver().delete(picture, null, null);
        }
        // When setResult was not called, the caller gets RESULT_CANCELED with no data.
        finish();
    }
}
