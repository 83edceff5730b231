/*
 * Reads image dimensions encoded in a URL's file name as three base-36 characters each, and
 * returns 0 when they cannot be parsed.
 */
package com.lorroro.zxbb.ui;

import com.orhanobut.logger.Logger;

public class BitmapUtils {
    //通过路径获取图片宽度
    public static int getWidth(String url) {
        int width;
        int index = url.lastIndexOf("/");
        // Takes the 7th to 9th characters after the last slash; for example, "0u0" gives 30*36 =
        // 1080. A name that is too short throws, and the catch below returns 0.
        String substring = url.substring(index + 7, index + 10);
        try {
            width = Integer.parseInt(substring, 36);

        } catch (Exception e) {
            width = 0;
            Logger.d("丢图");
        }

        return width;

    }

    //通过路径获取图片高度
    public static int getHeight(String url) {
        int height;
        int index = url.lastIndexOf("/");
        // Takes the 10th to 12th characters after the slash, in the same base 36.
        String substring = url.substring(index + 10, index + 13);
        try {
            height = Integer.parseInt(substring, 36);
        } catch (Exception e) {
            height = 0;
            Logger.d("丢图");
        }
        return height;

    }
}
