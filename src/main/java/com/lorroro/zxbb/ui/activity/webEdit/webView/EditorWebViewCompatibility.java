package com.lorroro.zxbb.ui.activity.webEdit.webView;

import android.content.Context;
import android.util.AttributeSet;

/** The editor WebView that runs scripts as javascript: URLs, which every Android version takes. */
public class EditorWebViewCompatibility extends EditorWebViewAbstract {

    public EditorWebViewCompatibility(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void execJavaScriptFromString(String javaScript) {
        loadUrl("javascript:" + javaScript);
    }

    /** It is the compatibility view already. */
    @Override
    public boolean shouldSwitchToCompatibilityMode() {
        return false;
    }
}
