package com.lorroro.zxbb.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorroro.zxbb.app.JApplication;

/**
 * Facts about the installed app package.
 */
public class AppInfoUtils {

    /**
     * The installed versionCode, or 0 when the package can't be read.
     */
    public static int getLocalVersionCode() {
        Context context = JApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
