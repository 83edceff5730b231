package com.lorroro.zxbb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The app's one SharedPreferences file. String getters return null (or the given default) when a
 * key was never written; inserting a null string removes the key.
 */
public class SharedPrefenceUtil {

    private static final String PREFS_NAME = "zxbb_prefs";

    /** JSON of the logged-in HZUserInfo. */
    public static final String USERINFO = "user_info";
    /** Start image downloaded by HomepageActivity and shown by LogoActivity. */
    public static final String LOGO_URL = "logo_url";
    public static final String LOGO_LINK = "logo_link";
    public static final String LOGO_ID = "logo_id";
    /** Pattern and alert frequency from common_set for links typed into comments and answers. */
    public static final String LINK_PARTTERN = "link_pattern";
    public static final String LINK_ALERT_FREQUENCY = "link_alert_frequency";
    /** How many times the link alert has been shown (int). */
    public static final String SHOW_ASK_LINK = "show_ask_link";
    /** true while photos load in full colour (ARGB_8888); the setting stores the negation of "save data". */
    public static final String SETTING_HIGH_PIC = "setting_high_pic";

    // One-time guides: true until the guide has been shown.
    public static final String SHOW_OLD_PHOTO_GUIDE = "show_old_photo_guide";
    public static final String SHOW_ANOTHER_OLD_PHOTO_GUIDE = "show_another_old_photo_guide";
    public static final String SHOW_EDIT_BLANK_FIRST = "show_edit_blank_first";
    public static final String SHOW_EDIT_ARTICLE_FIRST = "show_edit_article_first";
    public static final String SHOW_QUESTION_GUIDE = "show_question_guide";
    public static final String SHOW_QUESTION_COLLECT = "show_question_collect";
    public static final String SHOW_SEARCH_GUIDE = "show_search_guide";
    public static final String SHOW_JOIN_ACTIVITY_FIRST = "show_join_activity_first";
    public static final String SHOW_ALLHOUSE_COLLECT = "show_allhouse_collect";
    public static final String SHOW_ALLHOUSE_ATTENTION = "show_allhouse_attention";
    public static final String SHOW_LIKE_FIRST = "show_like_first";
    public static final String SHOW_TAB4_GUIDE = "show_tab4_guide";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void insertString(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void insertBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void insertInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The installed versionName, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The installed versionCode, or 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** True below Android 7.0 (API 24). */
    public static boolean lowerAndroidNougat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    /** One line describing the device, the system and this app, for the start-up log. */
    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + ", screen " + dm.widthPixels + "x" + dm.heightPixels + " @" + dm.densityDpi + "dpi"
                + ", app " + getVersionName(context) + " (" + getVersionCode(context) + ")";
    }
}
