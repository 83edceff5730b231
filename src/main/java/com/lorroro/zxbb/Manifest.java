/*
 * Holds custom permission name strings, each made from the app package name plus a suffix.
 */
package com.lorroro.zxbb;

public final class Manifest {
    /**
     * 权限
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lorroro.zxbb" + ".permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.lorroro.zxbb" + ".permission.MIPUSH_RECEIVE";
    }
}
