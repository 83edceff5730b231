/*
 * Sets or clears the light-status-bar flag on the decor view for Android 6.0 and up.
 */
package com.lorroro.zxbb.ui.view.statusbarHelper;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Android 6.0+ dark status bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR). Returns false below M.
 */
public class AndroidMHelper implements IHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and only that one bit is changed, so the other system UI
        // flags stay as they were.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
