/*
 * Tracks each gesture from its down point. Once a move passes the touch slop and is more sideways
 * than vertical, the gesture is marked horizontal and every further move of it is left to the
 * children. All other events go through SwipeRefreshLayout's own interception.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves a mostly sideways drag to its children (pagers, horizontal
 * lists) instead of starting a refresh pull.
 */
public class BetterSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Cleared on down, up and cancel, so a horizontal mark lasts for one gesture only.
     */
    private boolean horizontalDrag;

    public BetterSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BetterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Example with touchSlop 16: dx 20, dy 5 marks the gesture horizontal; dx 20, dy
                // 25 or dx 10 falls through to the normal refresh handling.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
