package com.lorroro.zxbb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Reading, shrinking and writing images on external storage.
 */
public class ImageTools {

    /** The image at path, or null when it is missing or unreadable. */
    public static Bitmap getPhotoFromSDCard(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the image at srcPath to destPath as JPEG of at most maxKb kilobytes, lowering the
     * quality step by step (down to 10) until it fits.
     */
    public static void compress(String srcPath, String destPath, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        try (OutputStream file = new FileOutputStream(dest)) {
            out.writeTo(file);
        } catch (IOException e) {
            HHZLOG.e("ImageTools", "compress failed: " + e);
        }
    }

    /** Saves bitmap as dirPath/fileName: PNG when the name ends in ".png", JPEG otherwise. */
    public static void savePhotoToSDCard(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            HHZLOG.e("ImageTools", "save failed: " + e);
        }
    }

    /** Streams a downloaded body to dirPath/fileName; true when the whole body was written. */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String dirPath, String fileName) {
        File dir = new File(dirPath);
        dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            HHZLOG.e("ImageTools", "download write failed: " + e);
            return false;
        }
    }
}
