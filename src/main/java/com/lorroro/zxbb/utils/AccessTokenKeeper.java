package com.lorroro.zxbb.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between shares, in the app's preferences.
 */
public class AccessTokenKeeper {

    private static final String KEY_WEIBO_TOKEN = "weibo_access_token";

    /** Stores the token's value; a null token clears it. */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        SharedPrefenceUtil.insertString(context, KEY_WEIBO_TOKEN, token == null ? null : token.getToken());
    }

    /** The stored token, or null when none was stored. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        String token = SharedPrefenceUtil.getString(context, KEY_WEIBO_TOKEN);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        Bundle values = new Bundle();
        values.putString("access_token", token);
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
