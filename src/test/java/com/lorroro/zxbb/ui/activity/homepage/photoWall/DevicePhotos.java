package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's pictures and camera (test host only): JPEG files in external storage,
 * listed by a media store provider ("media") as the system one lists them, newest first, which also
 * gives a new picture its place; and the camera app, which writes a shot to the output the app
 * gives it and answers RESULT_OK.
 */
public final class DevicePhotos {
    private static final List<File> pictures = new ArrayList<>();

    private DevicePhotos() {
    }

    /** Takes a fresh device: no pictures, the media store provider installed. */
    public static void install() {
        pictures.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** A w x h picture saved in the camera folder and known to the media store. */
    public static File picture(String name, int w, int h) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        try (OutputStream out = new FileOutputStream(f)) {
            jpeg(out, w, h);
        }
        // Reading it back on the test's thread also sets up the native graphics' JNI class table
        // there: set up first on a decoding thread (uCrop's), it cannot find java.nio classes.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), bounds);
        if (bounds.outWidth != w) throw new IOException("not a picture: " + f);
        pictures.add(f);
        return f;
    }

    static void jpeg(OutputStream out, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff88aacc);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** The camera app answers the capture request that camera made: a w x h shot written to its output. */
    public static void shoot(Activity camera, int w, int h) throws IOException {
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) throw new AssertionError("no capture request: " + capture);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            jpeg(out, w, h);
        }
        camera.getContentResolver().notifyChange(output, null);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The media store's image table: _data and dates of the pictures, newest first. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = pictures.size() - 1; i >= 0; i--) {
                File f = pictures.get(i);
                if (f == null || (isItem(uri) && ContentUris.parseId(uri) != i + 1)) continue;
                long added = f.lastModified() / 1000;
                if (selection != null && args != null && args.length == 1 && added < Long.parseLong(args[0])) continue;
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++)
                    row[k] = MediaStore.Images.Media.DATA.equals(projection[k]) ? f.getAbsolutePath() : added;
                c.addRow(row);
            }
            return c;
        }

        static boolean isItem(Uri uri) {
            return uri.getLastPathSegment().matches("\\d+");
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /** A new picture's place in the camera folder (the file comes when it is written). */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File f = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_" + (pictures.size() + 1) + ".jpg");
            f.getParentFile().mkdirs();
            pictures.add(f);
            return ContentUris.withAppendedId(uri, pictures.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int i = (int) ContentUris.parseId(uri) - 1;
            pictures.get(i).delete();
            pictures.set(i, null);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
