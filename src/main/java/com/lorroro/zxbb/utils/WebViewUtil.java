package com.lorroro.zxbb.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView set-up shared by the app's web pages, and the phone and SMS links they contain.
 */
public class WebViewUtil {

    /**
     * Scripts and DOM storage on, pages fit the screen, mixed content allowed, and the user agent
     * marked with the app version so pages can tell they run in the app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebviewSetting(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setUserAgentString(settings.getUserAgentString() + " zxbb/" + SharedPrefenceUtil.getVersionName(context));
    }

    /** Opens the dialer with the number of a "tel:" link or a bare number. */
    public static void startTel(Context context, String phone) {
        start(context, Intent.ACTION_DIAL, "tel:" + strip(phone, "tel:"));
    }

    /** Opens the SMS app for the number of an "sms:"/"smsto:" link or a bare number. */
    public static void startSms(Context context, String number) {
        start(context, Intent.ACTION_SENDTO, "smsto:" + strip(strip(number, "smsto:"), "sms:"));
    }

    private static String strip(String s, String scheme) {
        s = s == null ? "" : s.trim();
        return s.toLowerCase().startsWith(scheme) ? s.substring(scheme.length()) : s;
    }

    private static void start(Context context, String action, String uri) {
        Intent intent = new Intent(action, Uri.parse(uri));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "没有可以打开的应用");
        }
    }
}
