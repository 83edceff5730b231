package com.lorroro.zxbb.localalbum.common;

public class StringUtils {

    /**
     * The text without spaces, tabs and line breaks.
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }
}
