/*
 * Picks a push channel code from the device manufacturer: 2 for Xiaomi, 0 for all others, logging
 * which push service it starts.
 */
package com.lorroro.zxbb.push;

import android.os.Build;

import com.orhanobut.logger.Logger;

/**
 * 用来判断设备的类型
 */
public class CheckRomUtils {

    public static int checkDevice() {
        String brand = Build.MANUFACTURER;
        int index = 0;
        // The match is exact and case-sensitive.
        switch (brand) {
            case "Xiaomi":
                index = 2;
                Logger.t("zouxipu").d("开启xmpush");
                break;
            default:
                index = 0;
                Logger.t("zouxipu").d("开启jpush");
                break;
        }
        return index;
    }


}
