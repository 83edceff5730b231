/*
 * Looks up a vendor flag constant and the window's setExtraFlags method by reflection and applies
 * the flag through that method. It returns false if any step fails.
 */
package com.lorroro.zxbb.ui.view.statusbarHelper;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * MIUI's own dark status bar icons, through the hidden Window.setExtraFlags. Returns false on
 * systems without it.
 */
public class MIUIHelper implements IHelper {

    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is a mask: only the flag's bit changes, and it is set when the
            // value equals the flag and cleared when the value is 0.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
