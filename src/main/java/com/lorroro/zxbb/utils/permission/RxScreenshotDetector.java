package com.lorroro.zxbb.utils.permission;

import android.app.Activity;

import rx.Observable;

/**
 * Emits the path of each screenshot taken while subscribed: a new media-store image whose path
 * names it a screenshot (Screenshots folder, Screenshot_... file).
 */
public class RxScreenshotDetector {

    public static Observable<String> start(Activity activity) {
        return RxNewPhotoDetector.newImagePaths(activity)
                .filter(path -> path.toLowerCase().contains("screenshot"));
    }
}
