package com.lorroro.zxbb.ui.utils;

import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Pauses Fresco's image loading while a list is dragged or flung and resumes it once the list
 * stops, so scrolling is not slowed by decoding.
 */
public class ScrollPauseFrescoListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Fresco.getImagePipeline().resume();
        } else {
            Fresco.getImagePipeline().pause();
        }
    }
}
