package com.lorroro.zxbb.ui.activity.webEdit.webView;

/** Told when Back closes the soft keyboard over the editor. */
public interface OnImeBackListener {
    void onImeBack();
}
