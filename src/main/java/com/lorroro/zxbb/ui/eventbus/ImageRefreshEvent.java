package com.lorroro.zxbb.ui.eventbus;

/**
 * Asks an open photo page to reload its comments after the photo was edited.
 */
public class ImageRefreshEvent {
    private boolean refresh;

    public ImageRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
