package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

/**
 * Shows one child at a time; a horizontal fling moves to the next or previous one. Each switch is
 * reported to the ViewSwitchListener and to the FlowIndicator, which also gets the horizontal
 * position of the shown child (its index times the width).
 */
public class ViewFlow extends ViewAnimator {
    private final GestureDetector gestureDetector;
    private ViewSwitchListener viewSwitchListener;
    private FlowIndicator flowIndicator;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int next = getDisplayedChild() + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < getChildCount()) {
                    setDisplayedChild(next);
                }
                return true;
            }
        });
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        viewSwitchListener = listener;
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        flowIndicator = indicator;
        indicator.setViewFlow(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        int old = getDisplayedChild();
        super.setDisplayedChild(whichChild);
        int shown = getDisplayedChild();
        View view = getCurrentView();
        if (viewSwitchListener != null) {
            viewSwitchListener.onSwitched(view, shown);
        }
        if (flowIndicator != null) {
            flowIndicator.onScrolled(shown * getWidth(), 0, old * getWidth(), 0);
            flowIndicator.onSwitched(view, shown);
        }
    }

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
