package com.lorroro.zxbb.utils;

import android.util.Log;

import com.lorroro.zxbb.BuildConfig;

/**
 * Error-level log that prints only in builds with PRINT_LOG. The tag may be a String or any object
 * (an activity, a fragment's activity), whose class name is then used.
 */
public class HHZLOG {

    public static void e(Object tag, String msg) {
        if (BuildConfig.PRINT_LOG) {
            String t = tag instanceof String ? (String) tag : tag == null ? "HHZLOG" : tag.getClass().getSimpleName();
            Log.e(t, String.valueOf(msg));
        }
    }
}
