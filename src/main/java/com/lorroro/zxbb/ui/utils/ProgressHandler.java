package com.lorroro.zxbb.ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorroro.zxbb.ui.bean.ProgressBean;

/**
 * Receives progress reports from ProgressHelper's interceptor (on the network thread) and hands
 * them over, through a Handler, to onProgress.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);

    protected static class ResponseHandler extends Handler {
        private final ProgressHandler mProgressHandler;

        public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
            super(looper);
            mProgressHandler = progressHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            mProgressHandler.handleMessage(msg);
        }
    }
}
