/*
 * Reports whether the device is online by asking the system ConnectivityManager about its active
 * network.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnectionUtil {

    /** True when the device has an active, connected network. */
    public static boolean isNetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network, or one not yet connected, counts as offline.
        return info != null && info.isConnected();
    }
}
