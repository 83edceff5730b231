// Stand-in for the Baidu Mobstat SDK: page statistics; nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setDebugOn(boolean debugOn) {
    }
}
