/*
 * Callbacks that report which way a scroll moved: up or down.
 */
package com.lorroro.zxbb.widget;

public interface ScrollDirectionListener {
    void onScrollUp();
    void onScrollDown();
}
