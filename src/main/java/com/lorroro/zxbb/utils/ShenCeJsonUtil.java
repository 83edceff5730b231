/*
 * Builds the JSON string of device and app properties sent with analytics uploads. It covers
 * library and OS fields, manufacturer, app version, screen size, carrier name, and the device id
 * issued at registration. All data comes from the application singleton, so no Context argument is
 * needed.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ShenCeJson;

/**
 * 神策上传数据工具类
 */
public class ShenCeJsonUtil {

    /**
     * 创建神策Json
     */
    public static String createJson() {
        ShenCeJson value = new ShenCeJson();
        value.$lib = "Android";
        value.$lib_version = "1.6.19";
        value.$os = "Android";
        // A null build string becomes "UNKNOWN" so that the field is always filled.
        value.$os_version = Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE;
        value.$manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;
        try {
            PackageManager manager = JApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(JApplication.getInstance().getPackageName(), 0);
            // If the package lookup fails, app_version is left unset.
            value.$app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        DisplayMetrics metrics = JApplication.getInstance().getResources().getDisplayMetrics();
        // These are the pixel sizes of the current display metrics.
        value.$screen_width = metrics.widthPixels;
        value.$screen_height = metrics.heightPixels;
        TelephonyManager tm = (TelephonyManager) JApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // When getSimOperator returns null, the carrier is left unset; any operator code not
        // listed becomes "其他".
        String simOperator = tm.getSimOperator();
        if (simOperator != null) {
            if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46004")
                    || simOperator.equals("46007") || simOperator.equals("46008")) {
                // 中国移动
                value.$carrier = "中国移动";
            } else if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
                // 中国联通
                value.$carrier = "中国联通";
            } else if (simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011")) {
                // 中国电信
                value.$carrier = "中国电信";
            } else {
                value.$carrier = "其他";
            }
        }
        Gson gson = new Gson();
        // distinct_id is the "service_id" saved by a successful device registration. Before that,
        // it is whatever SharedPrefenceUtil returns for a missing key.
        value.distinct_id = SharedPrefenceUtil.getString(JApplication.getInstance(),"service_id");
        return gson.toJson(value);
    }
}
