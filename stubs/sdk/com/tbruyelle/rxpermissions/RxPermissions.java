// Stand-in for the RxPermissions SDK: asks for runtime permissions through Android's own permission
// API and emits whether all of them are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when every permission is already granted. Otherwise the system prompt is
     * shown, and once the activity resumes after it the answer (all granted or not) is emitted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(subscriber -> {
            if (allGranted(permissions)) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                boolean paused;

                @Override
                public void onActivityPaused(Activity a) {
                    if (a == activity) paused = true;
                }

                @Override
                public void onActivityResumed(Activity a) {
                    if (a != activity || !paused) return;
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    subscriber.onNext(allGranted(permissions));
                    subscriber.onCompleted();
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }

                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            });
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
