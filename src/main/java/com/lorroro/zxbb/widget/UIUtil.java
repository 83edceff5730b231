package com.lorroro.zxbb.widget;

import android.content.Context;

/**
 * Screen measures for placing views.
 */
public class UIUtil {

    /**
     * The system status bar height in px, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
