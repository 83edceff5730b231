package com.lorroro.zxbb.camera.square;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.ToastUtil;

import java.io.File;

/**
 * Takes a picture for the photo wall: the device's camera writes it into the app's folder, the
 * media store is told of it, and the caller gets its path under PhotoWallActivity.PARAM_IMG_URI.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_PICTURE = "picture";
    private File picture;

    public static void LaunchActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            picture = new File(savedInstanceState.getString(STATE_PICTURE));
            return;
        }
        FileUtils.createHaoHaoZhu();
        picture = new File(Constant.FILE_PATH, "camera" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(getApplicationContext(), "com.lorroro.m.fileprovider", picture);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PICTURE, picture.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && picture.length() > 0) {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{picture.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            setResult(RESULT_OK, new Intent().putExtra(PhotoWallActivity.PARAM_IMG_URI, picture.getAbsolutePath()));
        } else {
            picture.delete();
        }
        finish();
    }
}
