package com.lorroro.zxbb.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Back-to-exit and the activity in front.
 */
public class ExitUtil {

    /** Two back presses within this time leave the app. */
    private static final long EXIT_INTERVAL = 2000;
    private static long lastBackTime;

    /** The first back press shows a hint; a second one within two seconds finishes the activity. */
    public static void ExitApp(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.show(activity, "再按一次退出程序");
        } else {
            lastBackTime = 0;
            activity.finish();
        }
    }

    /**
     * The resumed activity of this process, read from the framework's ActivityThread records;
     * null when none is resumed or the records can't be read.
     */
    public static Activity getCurrentActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && isResumed(activity)) {
                    return activity;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            HHZLOG.e("ExitUtil", "current activity unknown: " + e);
        }
        return null;
    }

    private static boolean isResumed(Activity activity) throws ReflectiveOperationException {
        Field resumed = Activity.class.getDeclaredField("mResumed");
        resumed.setAccessible(true);
        return resumed.getBoolean(activity) && !activity.isFinishing();
    }
}
