package com.lorroro.zxbb.utils.imageCompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.utils.HHZLOG;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picked image before upload: scaled to fit the given size, turned upright (EXIF
 * orientation plus any extra degrees) and written as JPEG of at most the given kilobytes, on a
 * background thread. Each getInstance() is a new compressor, so several images can be compressed
 * at once, each reporting to its own listener on the main thread.
 */
public class LGImgCompressor {

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult result);
    }

    public static class CompressResult {
        private final String srcPath;
        private final String outPath;

        CompressResult(String srcPath, String outPath) {
            this.srcPath = srcPath;
            this.outPath = outPath;
        }

        /** The image as given to starCompress (path or file URI string). */
        public String getSrcPath() {
            return srcPath;
        }

        /** The compressed file; the source's own path when it could not be compressed. */
        public String getOutPath() {
            return outPath;
        }
    }

    private final Context context;
    private CompressListener listener;

    private LGImgCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LGImgCompressor getInstance(Context context) {
        return new LGImgCompressor(context);
    }

    public LGImgCompressor withListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @param image     file path or "file://" URI of the image
     * @param maxWidth  largest width of the result in pixels
     * @param maxHeight largest height of the result in pixels
     * @param maxSizeKb largest file size of the result in kilobytes
     * @param degree    extra clockwise rotation on top of the EXIF orientation
     */
    public void starCompress(String image, int maxWidth, int maxHeight, int maxSizeKb, int degree) {
        final CompressListener l = listener;
        if (l != null) {
            l.onCompressStart();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String path = image.startsWith("file:") ? Uri.parse(image).getPath() : image;
            String out = compress(path, maxWidth, maxHeight, maxSizeKb, degree);
            CompressResult result = new CompressResult(image, out == null ? path : out);
            if (l != null) {
                main.post(() -> l.onCompressEnd(result));
            }
        }, "LGImgCompressor").start();
    }

    private String compress(String path, int maxWidth, int maxHeight, int maxSizeKb, int degree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int rotation = (FileUtils.readPictureDegree(path) + degree) % 360;
        boolean turned = rotation == 90 || rotation == 270;
        int boundW = turned ? maxHeight : maxWidth;
        int boundH = turned ? maxWidth : maxHeight;
        int sample = 1;
        while (options.outWidth / (sample * 2) >= boundW && options.outHeight / (sample * 2) >= boundH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) boundW / bitmap.getWidth(), (float) boundH / bitmap.getHeight()));
        if (scale < 1f || rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
        try (OutputStream file = new FileOutputStream(out)) {
            bytes.writeTo(file);
            return out.getAbsolutePath();
        } catch (IOException e) {
            HHZLOG.e("LGImgCompressor", "write failed: " + e);
            return null;
        }
    }
}
