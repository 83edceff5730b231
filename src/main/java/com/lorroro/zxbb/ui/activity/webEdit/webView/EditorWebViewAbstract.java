/*
 * A WebView base for the editor page. It turns JavaScript on and leaves to subclasses how a script
 * string is run and whether to switch to the compatibility view. Loads of URLs starting with
 * "http" carry the stored custom headers plus an Authorization header fetched from the listener
 * for each URL; every other URL, javascript: ones included, loads unchanged. It also reports
 * Back-key releases to an IME back listener and blurs the page's fields when the editor is hidden.
 */
package com.lorroro.zxbb.ui.activity.webEdit.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The WebView that holds the editor page (assets/android-editor.html). Scripts are run with
 * execJavaScriptFromString; the page answers through a JsCallbackReceiver.
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class EditorWebViewAbstract extends WebView {
    private OnImeBackListener mOnImeBackListener;
    private AuthHeaderRequestListener mAuthHeaderRequestListener;
    /**
     * Kept for the life of the view. Setting a name that is already present overwrites its value.
     */
    private final Map<String, String> mHeaderMap = new HashMap<>();

    public EditorWebViewAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public abstract void execJavaScriptFromString(String javaScript);

    public abstract boolean shouldSwitchToCompatibilityMode();

    /** Pages (not scripts) are loaded with the custom headers and the host's auth header. */
    @Override
    public void loadUrl(String url) {
        // Anything else, such as javascript: scripts or asset pages, skips the headers. The prefix
        // check also covers https.
        if (!url.startsWith("http")) {
            super.loadUrl(url);
            return;
        }
        // Copied so the auth header, which is fetched again for each URL, never goes into the
        // stored map.
        Map<String, String> headers = new HashMap<>(mHeaderMap);
        String auth = mAuthHeaderRequestListener == null ? null : mAuthHeaderRequestListener.onAuthHeaderRequested(url);
        // With no listener, or a null or empty answer, the page loads without Authorization.
        if (!TextUtils.isEmpty(auth)) {
            headers.put("Authorization", auth);
        }
        super.loadUrl(url, headers);
    }

    public void setCustomHeader(String name, String value) {
        mHeaderMap.put(name, value);
    }

    public void setAuthHeaderRequestListener(AuthHeaderRequestListener listener) {
        mAuthHeaderRequestListener = listener;
    }

    public void setOnImeBackListener(OnImeBackListener listener) {
        mOnImeBackListener = listener;
    }

    /** The page calls the receiver as window.nativeCallbackHandler. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJsCallbackReceiver(JsCallbackReceiver receiver) {
        addJavascriptInterface(receiver, "nativeCallbackHandler");
    }

    /** A hidden editor lets go of the caret, so the keyboard closes. */
    public void notifyVisibilityChanged(boolean visible) {
        if (!visible) {
            execJavaScriptFromString("ZSSEditor.blurAllFields();");
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release is reported, so one Back press notifies once; the event still goes
        // on to WebView afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mOnImeBackListener != null) {
            mOnImeBackListener.onImeBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface AuthHeaderRequestListener {
        String onAuthHeaderRequested(String url);
    }
}
