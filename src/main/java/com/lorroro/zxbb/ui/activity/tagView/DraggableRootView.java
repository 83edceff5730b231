/*
 * Hosts freely placed children that can be dragged with a ViewDragHelper, and turns touches into
 * click or long-click callbacks aimed at a child or at empty space. onInterceptTouchEvent lets the
 * helper claim a drag. onTouchEvent tracks one press by its start time and point, drops the press
 * once the finger moves past the touch slop, and on release picks click or long click by elapsed
 * time; it also feeds every event to the helper. Children keep whatever left and top they were
 * given, because onLayout reads each child's current position back instead of computing one.
 */
package com.lorroro.zxbb.ui.activity.tagView;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class DraggableRootView extends ViewGroup {

    public DraggableRootView(Context context) {
        super(context);
        init(context);
    }

    public DraggableRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraggableRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Drag engine created in init; both touch paths feed it events and computeScroll drives its
     * settling.
     */
    private ViewDragHelper mDragger;

    public interface ChildClick {
        void click(View child, float x, float y);
    }

    public interface ChildLongClick {
        void click(View child);
    }

    public interface RootViewClick {
        void click(float x, float y);
    }

    public interface RootViewLongClick {
        void click(float x, float y);
    }

    private ChildClick childClick;
    private ChildLongClick childLongClick;

    private RootViewClick rootViewClick;
    private RootViewLongClick rootViewLongClick;

    public void setChildClick(ChildClick childClick) {
        this.childClick = childClick;
    }

    public void setChildLongClick(ChildLongClick childLongClick) {
        this.childLongClick = childLongClick;
    }

    public void setRootViewClick(RootViewClick rootViewClick) {
        this.rootViewClick = rootViewClick;
    }

    public void setRootViewLongClick(RootViewLongClick rootViewLongClick) {
        this.rootViewLongClick = rootViewLongClick;
    }

    /**
     * Read by tryCaptureView on every capture attempt, so turning it off stops new drags but
     * leaves clicks working.
     */
    private boolean isDragEnable = true;

    public void setDragEnable(boolean dragEnable) {
        isDragEnable = dragEnable;
    }

    private int touchSlop;
    private int longPressTimeout;

    private void init(Context context) {

        // Cached once: the slop decides when a press becomes a move, and the timeout separates
        // click from long click at release.
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();

        // Sensitivity 0.5 makes the helper's own drag threshold twice the system touch slop, so a
        // small wobble stays a click instead of starting a drag.
        mDragger = ViewDragHelper.create(this, 0.5f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                Log.v("MM", "tryCaptureView " + child);
                return isDragEnable;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left,
                                              int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                Log.v("MM", "onViewPositionChanged " + left + ", " + top);
                // Stores the new position on the child itself, which is what onLayout reads back,
                // so a later layout pass keeps the dragged spot.
                changedView.setLeft(left);
                changedView.setTop(top);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                Log.v("MM", "onViewDragStateChanged " + state);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // No settle or fling is started here; the child stays where it was let go and only
                // a redraw is requested.
                invalidate();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {

                final int leftBound = getPaddingLeft();
                // Each bound uses the padding on its own side. With width 1080, child 200 and padding 16,
                // left stays within 16..864. A child wider than the space gets rightBound, because
                // min is applied last.
                final int rightBound = getWidth() - child.getWidth() - getPaddingRight();

                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);

                return newLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                // Same rule vertically, using the top and bottom padding.
                final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();

                final int newTop = Math.min(Math.max(top, topBound), bottomBound);

                return newTop;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        final int action = MotionEventCompat.getActionMasked(ev);
        Log.v("MM", action + " onInterceptTouchEvent" + ev.getX() + ", " + ev.getY());
        // On release or cancel the helper's drag state is reset and the event passes on, so a
        // child's own click listener still gets its up event.
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            mDragger.cancel();
            return false;
        }

        // True once the helper sees a drag begin on a capturable child; from then on the gesture
        // comes to onTouchEvent.
        boolean interceptTap = mDragger.shouldInterceptTouchEvent(ev);

        return interceptTap;
    }

    /**
     * Each child is laid out at its current left and top with its measured size, so positions come
     * from setLeft/setTop calls or a drag, not from gravity or margins. A child at 520,300
     * measured 160 by 40 gets bounds 520,300 to 680,340.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //layout之后，去主动获取View的位置，调用view的layout方法（margin如何处理）
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int left = childView.getLeft();
            int top = childView.getTop();

            Log.v("MM", "onLayout : " + childView.getLeft() + "," + childView.getTop() + ", " + left + ", " + top);
            childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
        }
    }

    /**
     * This view takes its size from the specs via super, then each child is measured against the
     * same specs with measureChild, which leaves margins out.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            Log.v("MM", "childView : " + childView.getMeasuredWidth() + "," + childView.getMeasuredHeight());
        }
    }

    /**
     * Keeps a settle animation advancing frame by frame while the helper reports it is still
     * settling.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * State of the single press tracked across down, move and up; press is cleared as soon as the
     * finger moves past the slop.
     */
    boolean press = false;
    PointF pressPoint = new PointF();
    long pressTime;

    /**
     * Returns true for every event so moves and the release keep arriving even when the press
     * began on empty space.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        Log.v("MM", action + " onTouchEvent" + event.getX() + ", " + event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                press = true;
                pressTime = System.currentTimeMillis();
                pressPoint.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_UP:
                if (press) {
                    // Long click is judged only at release, by time held: with a 500 ms timeout,
                    // release after 650 ms calls longClick and after 300 ms calls click. Nothing
                    // fires while the finger is still down.
                    if (System.currentTimeMillis() - pressTime > longPressTimeout) {
                        longClick(event);
                    } else {
                        click(event);
                    }
                }
                press = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, moving 20 px right and 20 px down gives 800 > 576, so the
                // press is dropped and the release fires neither callback.
                if (press) {
                    // compare squared distance against squared slop
                    if (distanceSquare(event.getX(), pressPoint.x, event.getY(), pressPoint.y)
                            > (double) touchSlop * touchSlop)
                        press = false;
                }
                break;
        }

        // Fed after the press bookkeeping, so a captured drag moves the child while a gesture that
        // stayed within the slop can still end as a click.
        mDragger.processTouchEvent(event);

        return true;
    }

    /**
     * Kept squared so the slop test needs no square root; arguments are the x pair first, then the
     * y pair.
     */
    public double distanceSquare(float fx, float ex, float fy, float ey) {
        return (fx - ex) * (fx - ex) + (fy - ey) * (fy - ey);
    }

    /**
     * When children overlap, the last match in index order wins, which is the one drawn on top.
     * The child callback gets raw pixels, but the root callback gets fractions of this view's
     * size: a tap at 540,360 on a 1080 by 720 view reports 0.5, 0.5.
     */
    private void click(MotionEvent event) {
        View child = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (isViewUnder(getChildAt(i), (int) event.getX(), (int) event.getY()))
                child = getChildAt(i);
        }

        if (child == null) {
            if (rootViewClick != null)
                rootViewClick.click(event.getX() / getMeasuredWidth(), event.getY() / getMeasuredHeight());
        } else {
            if (childClick != null)
                childClick.click(child, event.getX(), event.getY());
        }
    }

    /**
     * Same hit test as click; a long press on a child reports only the child, with no point.
     */
    private void longClick(MotionEvent event) {
        View child = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (isViewUnder(getChildAt(i), (int) event.getX(), (int) event.getY()))
                child = getChildAt(i);
        }

        if (child != null) {
            if (childLongClick != null)
                childLongClick.click(child);
        } else {
            if (rootViewLongClick != null)
                rootViewLongClick.click(event.getX() / getMeasuredWidth(), event.getY() / getMeasuredHeight());
        }
    }

    /**
     * Half-open bounds in this view's coordinates: x equal to getRight() is outside, and a null
     * view is never hit.
     */
    public boolean isViewUnder(View view, int x, int y) {
        return view != null && x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rejecting other types makes addView convert them through
     * generateLayoutParams(ViewGroup.LayoutParams); a child with no params at all, such as a tag
     * inflated with a null parent, gets the WRAP_CONTENT defaults.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    // Override to allow type-checking of LayoutParams.
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
