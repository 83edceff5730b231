/*
 * Decides whether the list takes a touch from its children. A down or extra-pointer-down records
 * that pointer and its rounded start point. Each later move, until the list is already dragging,
 * is measured against that point and the layout manager's scroll directions before normal
 * interception is allowed.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that takes a drag from its children only along a direction it scrolls in and
 * that dominates the move, so a horizontal list inside a vertical one keeps sideways swipes.
 */
public class BetterRecyclerView extends RecyclerView {
    /**
     * Stays -1 until a down is seen; a move whose recorded pointer is not in the event is never
     * intercepted.
     */
    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    private final int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int index = e.getActionIndex();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                scrollPointerId = e.getPointerId(index);
                // Adding 0.5 before truncating rounds to the nearest pixel, the same way the move
                // coordinates are rounded below.
                initialTouchX = (int) (e.getX(index) + 0.5f);
                initialTouchY = (int) (e.getY(index) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                int pointer = e.findPointerIndex(scrollPointerId);
                if (pointer < 0 || getLayoutManager() == null) {
                    return false;
                }
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = Math.abs((int) (e.getX(pointer) + 0.5f) - initialTouchX);
                    int dy = Math.abs((int) (e.getY(pointer) + 0.5f) - initialTouchY);
                    boolean canH = getLayoutManager().canScrollHorizontally();
                    boolean canV = getLayoutManager().canScrollVertically();
                    // Example with touchSlop 16 and a vertical-only list: dx 30, dy 10 fails both
                    // clauses, and so does dx 30, dy 20, since dy is below dx and canH is false.
                    // The horizontal child keeps the drag.
                    boolean start = (canH && dx > touchSlop && (dx >= dy || canV))
                            || (canV && dy > touchSlop && (dy >= dx || canH));
                    return start && super.onInterceptTouchEvent(e);
                }
                // Once dragging has begun, interception follows the normal RecyclerView rules.
                return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
