/*
 * Detects which status bar API on the device accepts dark status bar text and icons, and later
 * re-applies light or dark mode through that same API. statusBarLightMode(Activity) probes the
 * MIUI, Flyme and Android M helpers in turn and returns the type of the first one that succeeds.
 * The caller keeps that type and passes it to statusBarLightMode(Activity, int) or
 * statusBarDarkMode, which both route through statusBarMode to a fresh helper of the matching
 * kind.
 */
package com.lorroro.zxbb.ui.view.statusbarHelper;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态栏辅助类，对Android6.0之前版本改变状态栏的颜色问题做适配处理
 */

public class StatusBarHelper {
    /**
     * Type codes that detection returns and statusBarMode accepts; detection itself returns 0, not
     * OTHER, when nothing succeeds.
     */
    public static final int OTHER = -1;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;

    /**
     * SOURCE retention means the IntDef exists only for lint checks at compile time and is absent
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OTHER, MIUI, FLYME, ANDROID_M})
    public @interface SystemType {
    }

    @SystemType
    public static int statusBarLightMode(Activity activity) {
        // 0 is outside the SystemType set. It stays in place below KITKAT or when every helper
        // fails, and statusBarMode ignores it.
        @SystemType int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MIUIHelper miuiHelper = new MIUIHelper();
            // Each probe already asks for dark text, so a successful probe has applied dark mode.
            // The first success wins and the later helpers are not tried.
            if (miuiHelper.setStatusBarLightMode(activity, true)) {
                result = MIUI;
            } else {
                FlymeHelper flymeHelper = new FlymeHelper();
                if (flymeHelper.setStatusBarLightMode(activity, true)) {
                    result = FLYME;
                } else {
                    AndroidMHelper androidMHelper = new AndroidMHelper();
                    if (androidMHelper.setStatusBarLightMode(activity, true)) {
                        result = ANDROID_M;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Probes only the Flyme helper, with dark text, and returns FLYME or 0.
     */
    public static int resumeStatusBarLightMode(Activity activity){
        int result=0;
        FlymeHelper flymeHelper = new FlymeHelper();
        if (flymeHelper.setStatusBarLightMode(activity, true)) {
            result = FLYME;
        }
        return result;
    }

    public static void statusBarLightMode(Activity activity, @SystemType int type) {
        statusBarMode(activity, type, true);
    }

    public static void statusBarDarkMode(Activity activity, @SystemType int type) {
        statusBarMode(activity, type, false);
    }

    /**
     * Any type other than MIUI, FLYME or ANDROID_M, including 0 and OTHER, does nothing.
     */
    private static void statusBarMode(Activity activity, @SystemType int type, boolean dark) {
        if (type == MIUI) {
            MIUIHelper miuiHelper = new MIUIHelper();
            miuiHelper.setStatusBarLightMode(activity, dark);
        } else if (type == FLYME) {
            FlymeHelper flymeHelper = new FlymeHelper();
            flymeHelper.setStatusBarLightMode(activity, dark);
        } else if (type == ANDROID_M) {
            AndroidMHelper androidMHelper = new AndroidMHelper();
            androidMHelper.setStatusBarLightMode(activity, dark);
        }
    }
}
