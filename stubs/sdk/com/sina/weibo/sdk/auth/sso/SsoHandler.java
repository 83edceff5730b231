// Stand-in for the Sina Weibo SDK (3.x): signs in as this device's Weibo user. The answer reaches the
// listener on the main thread, as it would after returning from the Weibo app.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {
    private static final long EXPIRES_IN_SECONDS = 30L * 24 * 3600;
    private final Activity activity;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
    }

    /** Answers with the device user's uid (kept in SharedPreferences) and a new access token. */
    public void authorize(final WeiboAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("weibo_stand_in", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + (long) (Math.random() * 8999999999L));
            prefs.edit().putString("uid", uid).apply();
        }
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    /** The answer is not carried by an activity result here, so there is nothing to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
