package com.lorroro.zxbb.utils;

import android.os.Environment;

import com.lorroro.zxbb.BuildConfig;

/**
 * App-wide addresses and paths. The URL_* hosts start from BuildConfig and stay assignable, because
 * DebugInfoFragment switches them between hosts at run time.
 */
public class Constant {

    public static String URL_MAIN = BuildConfig.URL_MAIN;
    public static String URL_FMAIN = BuildConfig.URL_FMAIN;
    public static String URL_YMAIN = BuildConfig.URL_YMAIN;
    public static String URL_CMAIN = BuildConfig.URL_CMAIN;
    public static String URL_WEB_MAIN = BuildConfig.URL_WEB_MAIN;

    /**
     * The app's own folder on external storage: the start image, avatars, crops, shares and the
     * downloaded APK are written here, and "clear cache" empties it.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zxbb";

    // Pages shown in MutiActionWebActivity.
    public static final String USER_PROTOCOL = BuildConfig.URL_WEB_MAIN + "user_protocol";
    public static final String SHE_QU_GONG_YUE = BuildConfig.URL_WEB_MAIN + "community_convention";
    public static final String USER_UPDATE = BuildConfig.URL_WEB_MAIN + "user_update";
    public static final String ABOUT_DESIGN = BuildConfig.URL_WEB_MAIN + "about_design";
    public static final String ABOUT_BRAND = BuildConfig.URL_WEB_MAIN + "about_brand";
    public static final String ABOUT_PATTERN = BuildConfig.URL_WEB_MAIN + "about_pattern";
    public static final String ZHENG_WU_AN_LI = BuildConfig.URL_WEB_MAIN + "whole_house_case";
    public static final String REPORT_SHOULD_KNOWN = BuildConfig.URL_WEB_MAIN + "report_notice";
    public static final String DESIGNER_AGREEMENT = BuildConfig.URL_WEB_MAIN + "designer_agreement";
    public static final String APPLICATION_REGULATION = BuildConfig.URL_WEB_MAIN + "application_regulation";
}
