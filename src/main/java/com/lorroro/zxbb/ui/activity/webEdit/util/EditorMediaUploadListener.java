/*
 * Callbacks for a media upload, each tagged with its local media id: progress as a float, success
 * with a BlankImage, or failure with a message.
 */
package com.lorroro.zxbb.ui.activity.webEdit.util;

import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;

public interface EditorMediaUploadListener {
    public void onMediaUploadSucceeded(String localMediaId, BlankImage blankImage);

    public void onMediaUploadFailed(String localMediaId, String errorMessage);

    public void onMediaUploadProgress(String localMediaId, float progress);
}
