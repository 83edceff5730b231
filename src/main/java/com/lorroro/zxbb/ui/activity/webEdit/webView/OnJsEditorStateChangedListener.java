/*
 * The callbacks the editor page triggers through JsCallbackReceiver, each delivered on the main
 * thread in call order. Several pass their arguments as string maps, not as separate parameters.
 */
package com.lorroro.zxbb.ui.activity.webEdit.webView;

import com.lorroro.zxbb.ui.activity.webEdit.MediaType;

import org.json.JSONObject;

import java.util.Map;

/** What the editor page reports through JsCallbackReceiver. */
public interface OnJsEditorStateChangedListener {
    void onDomLoaded();

    /**
     * elementArgs holds "id", the field that now has the caret.
     */
    void onSelectionChanged(Map<String, String> elementArgs);

    /**
     * changeMap maps each non-empty style name to true; params is the raw comma-joined list.
     */
    void onSelectionStyleChanged(Map<String, Boolean> changeMap, String params);

    void onMediaTapped(String mediaId, MediaType mediaType, JSONObject mediaMetadata, String currentUploadStatus);

    void onLinkTapped(String url, String title);

    /**
     * elementArgs "function" names the answered request: "getHTMLForCallback" with "id" and
     * "contents", or "getFailedMedia" with "ids".
     */
    void onGetHtmlResponse(Map<String, String> elementArgs);

    void onActionFinished();

    void onBannerChoice();

    void deleteImage(String key);

    void getContentAndTitle(String content, String title);

    void onPaste();

    /**
     * The three counts answer ZSSEditor.getUnUploadImage, in the order the page passes them.
     */
    void getUnUploadImageCount(int loadingNum, int prepareNum, int failedNum);

    void getH3State(int state);

    void getBoldState(int state);

    void getText(String contents);

    void clickEnter(boolean state);

    void showLog(String contents);
}
