/*
 * Routes touches that land on a compound drawable to a listener. onTouchEvent asks drawableAt
 * which drawable lies under the point and consumes every event of the touch there. It calls the
 * listener only on the up event. Without a listener, or away from the drawables, the TextView
 * handles the touch as usual.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * User name TextView whose compound drawables (the role badge) are tappable: a touch released on
 * a drawable goes to the DrawableClickListener instead of the view's own click handling.
 */
public class UserNameTextView extends TextView {
    private DrawableClickListener drawableClickListener;

    public UserNameTextView(Context context) {
        super(context);
    }

    public UserNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableClickListener != null) {
            DrawableClickListener.DrawablePosition target = drawableAt(event.getX(), event.getY());
            if (target != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    drawableClickListener.onClick(target);
                }
                // Returning true on the down as well keeps the rest of the gesture coming to this
                // view, so the up can be seen.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each region runs from the padding edge inward by the drawable's width or height; right is
     * checked first, then left, top and bottom, so the first match wins where regions overlap.
     * Example: width 300, paddingRight 10 and a 40-wide right drawable make any x of 250 or more
     * count as RIGHT.
     */
    private DrawableClickListener.DrawablePosition drawableAt(float x, float y) {
        // Order of getCompoundDrawables: left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawableClickListener.DrawablePosition.RIGHT;
        }
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawableClickListener.DrawablePosition.LEFT;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        return null;
    }

    public interface DrawableClickListener {
        enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);
    }
}
