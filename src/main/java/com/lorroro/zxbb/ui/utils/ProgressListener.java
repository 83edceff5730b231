/*
 * Callback for transfer progress: bytes read so far, the total length, and a completion flag.
 */
package com.lorroro.zxbb.ui.utils;

public interface ProgressListener {
    void  onProgress(long bytesRead,long contentLength,boolean done);
}
