/*
 * Turns media store change notifications into a stream of image paths. Each subscription records
 * its own start time and registers its own observer. On every change, the observer queries for the
 * newest image added since then and emits its path once. start wraps each path in a LocalFile
 * named after its folder, and RxScreenshotDetector filters the same stream. Unsubscribing removes
 * the observer.
 */
package com.lorroro.zxbb.utils.permission;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorroro.zxbb.localalbum.common.LocalImageHelper;

import java.io.File;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Emits each photo that the media store gains while subscribed (taken with the camera, saved,
 * downloaded), so the album screens can add it without reloading.
 */
public class RxNewPhotoDetector {

    public static Observable<LocalImageHelper.LocalFile> start(Activity activity) {
        return newImagePaths(activity).map(path -> {
            LocalImageHelper.LocalFile file = new LocalImageHelper.LocalFile();
            file.setImagePath(path);
            // The folder name is the last directory of the path; for example,
            // /sdcard/DCIM/Camera/a.jpg gives Camera.
            file.setParentFolder(new File(path).getParentFile().getName());
            return file;
        });
    }

    /**
     * Paths of images added to the external media store after subscription, newest first once
     * each; the media store observer is released on unsubscribe.
     */
    static Observable<String> newImagePaths(Activity activity) {
        final ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        return Observable.create(subscriber -> {
            // DATE_ADDED is stored in seconds, so the start time is cut to seconds. Because the
            // query uses >=, an image added in the same second as the subscription still counts.
            final long since = System.currentTimeMillis() / 1000;
            ContentObserver observer = new ContentObserver(null) {
                private String lastPath;

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    String path = newestImage(resolver, since);
                    // One insert can fire several notifications, so lastPath stops the same newest
                    // image from being emitted twice. A row whose file does not exist is skipped.
                    if (path != null && !path.equals(lastPath) && new File(path).exists() && !subscriber.isUnsubscribed()) {
                        lastPath = path;
                        subscriber.onNext(path);
                    }
                }
            };
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            subscriber.add(Subscriptions.create(() -> resolver.unregisterContentObserver(observer)));
        });
    }

    private static String newestImage(ContentResolver resolver, long sinceSeconds) {
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.DATE_ADDED + ">=?", new String[]{String.valueOf(sinceSeconds)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Only the first row is read, which is the newest by DATE_ADDED. A null cursor, an
            // empty result and a query error all give null, so nothing is emitted.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
