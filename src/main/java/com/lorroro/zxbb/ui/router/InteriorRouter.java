package com.lorroro.zxbb.ui.router;

import android.app.ActivityManager;
import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.List;

public class InteriorRouter {
    private static String TAG = "InteriorRouter";

    public static void checkLink(Context context, String link) {
        String result = link.substring(link.lastIndexOf(":") + 1);
        // JSON payloads may contain colons themselves, so take everything after the first colon past the scheme
        if (link.contains("{")) {
            result = link.substring(link.indexOf(":", 5) + 1);
        }
        // Checked first, so "index" anywhere in the link wins over the kind prefixes; a link
        // matching nothing causes no navigation.
        if (link.contains("index")) {
            boolean isBack = isBackground(context);
            if (isBack) {
                RouterBase.toLogo(context.getClass().getSimpleName());
            } else {
                RouterBase.toHomePage(context.getClass().getSimpleName());
            }
        } else if (link.contains("hhz://photo:")) {
            RouterBase.toPhoto(result,null,false, context.getClass().getSimpleName());
        } else if (link.contains("hhz://user:")) {
            RouterBase.toUserCenter(result, null,null,null);
        } else if (link.contains("hhz://shaijia_fiterparams:")) {
            RouterBase.toSpecialHouse(result, null);
        }

    }


    /**
     * Scans the running processes for the one named after the package, returning true only when
     * its importance is not IMPORTANCE_FOREGROUND and false when no process matches.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Logger.t(TAG).e("此appimportace ="
                        + appProcess.importance
                        + ",context.getClass().getName()="
                        + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.t(TAG).e("处于后台" + appProcess.processName);
                    return true;
                } else {
                    Logger.t(TAG).e("处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

}
