/*
 * Splits each vertical drag between the nested scrolling parent and the page. Before the page
 * moves, the parent may consume part of the delta, and afterwards it gets whatever the page did
 * not scroll. nestedOffsetY adds up how far the parent moved this view during the gesture. It is
 * applied to a copy of each event, so the WebView sees coordinates as if the view had stayed put.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling: a vertical drag is offered to the scrolling parent
 * (e.g. a collapsing app bar) before and after the page scrolls by it.
 */
public class NestedScrollWebView extends WebView {
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The copy is the one that gets shifted and passed on, leaving the caller's event
        // untouched; it is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(event);
                lastY = eventY;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved up; for example, lastY 500 and eventY
                // 480 give 20.
                int deltaY = lastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    // The parent moved the view by scrollOffset[1], which shifts the finger
                    // relative to the view. Adjusting lastY keeps that shift out of the next
                    // delta.
                    lastY = eventY - scrollOffset[1];
                } else {
                    lastY = eventY;
                }
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                // The part of deltaY the page did not scroll goes to the parent as unconsumed. For
                // example, a delta of 20 where the page scrolls 5 hands 15 to the parent.
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - scrolled, scrollOffset)) {
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                result = super.onTouchEvent(event);
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll();
                }
                break;
        }
        event.recycle();
        return result;
    }
}
