/*
 * Adapts GestureDetector callbacks to a two-method listener. A double tap calls onDoubleClick, and
 * a single tap confirmed as not part of a double tap calls onSingleClick.
 */
package com.lorroro.zxbb.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

    private OnSingleAndDoubleClickListener onSingleAndDoubleClickListener;

    public void setOnSingleAndDoubleClickListener(OnSingleAndDoubleClickListener onSingleAndDoubleClickListener) {
        this.onSingleAndDoubleClickListener = onSingleAndDoubleClickListener;
    }

    public OnDoubleClick() {
    }

    public OnDoubleClick(OnSingleAndDoubleClickListener onSingleAndDoubleClickListener) {
        this.onSingleAndDoubleClickListener = onSingleAndDoubleClickListener;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (onSingleAndDoubleClickListener != null) {
            onSingleAndDoubleClickListener.onDoubleClick();
        }
        // Returning false reports the event as not handled. With no listener set, taps are
        // ignored.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector confirms a single tap only after the double-tap timeout passes with no
        // second tap, so single clicks arrive with that delay.
        if (onSingleAndDoubleClickListener != null) {
            onSingleAndDoubleClickListener.onSingleClick();
        }
        return false;
    }

    public interface OnSingleAndDoubleClickListener {
        void onDoubleClick();
        void onSingleClick();
    }
}
