package com.lorroro.zxbb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorroro.zxbb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2000600;
  public static final String VERSION_NAME = "2.6.0";
  // Fields from build type: release
  public static final String URL_MAIN = "https://api.homeapp.example/index.php/Home/";
  public static final String URL_WEB_MAIN = "https://m.homeapp.example/";
  public static final String URL_WEB_HOME_MAIN = "http://api.homeapp.example/index.php/Home/";
  public static final String URL_FMAIN = "https://fapi.homeapp.example/";
  public static final String URL_CMAIN = "https://capi.homeapp.example/index.php/Home/";
  public static final String URL_YMAIN = "https://yapi.homeapp.example/";
  public static final boolean PRINT_LOG = false;
  public static final String STATISTICAL_TRACK = "http://track.statsapp.example/index.php/Home/Sensorsdata/track";
  public static final String STATISTICAL_LOG = "http://track.statsapp.example/index.php/Home/Sensorsdata/log";
}
