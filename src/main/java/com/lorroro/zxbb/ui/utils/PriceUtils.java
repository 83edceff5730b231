/*
 * Drops the trailing ".0" from whole values: 5.0f gives "5", while 5.5f gives "5.5".
 */
package com.lorroro.zxbb.ui.utils;

public class PriceUtils {

    public static String getPriceOrSize(float f) {

        if (f == (int) f) {
            int d = (int) f;
            return d + "";
        } else {
            return f + "";
        }
    }
}
