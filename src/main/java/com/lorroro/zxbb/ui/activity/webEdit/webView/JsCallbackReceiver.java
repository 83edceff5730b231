package com.lorroro.zxbb.ui.activity.webEdit.webView;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lorroro.zxbb.ui.activity.webEdit.MediaType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The editor page's way back to Java, exposed to it as window.nativeCallbackHandler. The page
 * calls on WebView's script thread; each call is handed to the listener on the main thread, in
 * the order the page made them.
 */
public class JsCallbackReceiver {
    private final OnJsEditorStateChangedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsCallbackReceiver(OnJsEditorStateChangedListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void domLoaded() {
        main.post(listener::onDomLoaded);
    }

    /** id: the field that has the caret (zss_field_title or zss_field_content). */
    @JavascriptInterface
    public void selectionChanged(String id) {
        Map<String, String> args = new HashMap<>();
        args.put("id", id);
        main.post(() -> listener.onSelectionChanged(args));
    }

    /** styles: the caret's styles joined by commas, such as "bold,h3". */
    @JavascriptInterface
    public void selectionStyle(String styles) {
        Map<String, Boolean> changes = new HashMap<>();
        for (String style : styles.split(",")) {
            if (!style.isEmpty()) {
                changes.put(style, true);
            }
        }
        main.post(() -> listener.onSelectionStyleChanged(changes, styles));
    }

    /** status: uploading, failed or empty for an uploaded image. */
    @JavascriptInterface
    public void imageTapped(String id, String status) {
        main.post(() -> listener.onMediaTapped(id, MediaType.IMAGE, new JSONObject(), status));
    }

    @JavascriptInterface
    public void linkTapped(String url, String title) {
        main.post(() -> listener.onLinkTapped(url, title));
    }

    /** The HTML of one field, asked for with ZSSEditor.getHTMLForCallback. */
    @JavascriptInterface
    public void htmlForCallback(String id, String contents) {
        Map<String, String> args = new HashMap<>();
        args.put("function", "getHTMLForCallback");
        args.put("id", id);
        args.put("contents", contents);
        main.post(() -> listener.onGetHtmlResponse(args));
    }

    /** ids: the failed images joined by commas, asked for with ZSSEditor.getFailedMedia. */
    @JavascriptInterface
    public void failedMedia(String ids) {
        Map<String, String> args = new HashMap<>();
        args.put("function", "getFailedMedia");
        args.put("ids", ids);
        main.post(() -> listener.onGetHtmlResponse(args));
    }

    @JavascriptInterface
    public void actionFinished() {
        main.post(listener::onActionFinished);
    }

    @JavascriptInterface
    public void bannerChoice() {
        main.post(listener::onBannerChoice);
    }

    @JavascriptInterface
    public void deleteImage(String id) {
        main.post(() -> listener.deleteImage(id));
    }

    /** The answer to ZSSEditor.getRichtextContentAndTitle. */
    @JavascriptInterface
    public void contentAndTitle(String content, String title) {
        main.post(() -> listener.getContentAndTitle(content, title));
    }

    @JavascriptInterface
    public void paste() {
        main.post(listener::onPaste);
    }

    /** The answer to ZSSEditor.getUnUploadImage. */
    @JavascriptInterface
    public void unUploadImageCount(int loading, int prepare, int failed) {
        main.post(() -> listener.getUnUploadImageCount(loading, prepare, failed));
    }

    @JavascriptInterface
    public void h3State(int state) {
        main.post(() -> listener.getH3State(state));
    }

    @JavascriptInterface
    public void boldState(int state) {
        main.post(() -> listener.getBoldState(state));
    }

    @JavascriptInterface
    public void text(String contents) {
        main.post(() -> listener.getText(contents));
    }

    @JavascriptInterface
    public void enter(boolean state) {
        main.post(() -> listener.clickEnter(state));
    }

    @JavascriptInterface
    public void log(String contents) {
        main.post(() -> listener.showLog(contents));
    }
}
