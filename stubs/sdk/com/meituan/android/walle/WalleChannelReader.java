// Stand-in for the Walle SDK: reads the channel written into the installed APK, here from the APK's
// zip comment holding {"channel":"..."}.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.util.zip.ZipFile;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** Returns null when the APK can't be read or carries no channel. */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? null : new JSONObject(comment).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }
}
