/*
 * Moves download progress onto the main thread: sendMessage wraps a ProgressBean in a message for
 * a handler on the main looper, and handleMessage turns that message into an onProgress call.
 */
package com.lorroro.zxbb.ui.utils;

import android.os.Looper;
import android.os.Message;

import com.lorroro.zxbb.ui.bean.ProgressBean;

public abstract class DownloadProgressHandler extends ProgressHandler {
    private static final int DOWNLOAD_PROGRESS = 1;

    protected ResponseHandler mHandler = new ResponseHandler(this,Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS,progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch (message.what){
            // Only this code carries a ProgressBean in obj; other codes are ignored.
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(),progressBean.getContentLength(),progressBean.isDone());
                break;
            default:
                break;
        }
    }
}
