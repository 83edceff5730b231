package com.lorroro.zxbb.utils;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.utils.DebugModeLogger;

/**
 * Base client of the app's WebViews: in the app's debug mode each page load is added to the debug
 * log with the time it took. Subclasses call super in onPageStarted and onPageFinished.
 */
public class HhzWebViewClient extends WebViewClient {

    private long pageStartTime;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JApplication app = JApplication.getInstance();
        if (app != null && app.isCustomDebugMode()) {
            long took = pageStartTime == 0 ? 0 : System.currentTimeMillis() - pageStartTime;
            DebugModeLogger.getInstance().log("page " + url + " loaded in " + took + "ms");
        }
    }
}
