package com.lorroro.zxbb.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * Floating button that slides out below the screen edge with hide() and back with show(). Attached
 * to a list, it hides while the list scrolls down and shows again when it scrolls up.
 */
public class FloatingActionButton extends ImageButton {
    private static final int SCROLL_THRESHOLD = 4;
    private boolean visible = true;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > SCROLL_THRESHOLD) {
                    hide();
                } else if (dy < -SCROLL_THRESHOLD) {
                    show();
                }
            }
        });
    }

    public void show() {
        toggle(true);
    }

    public void hide() {
        toggle(false);
    }

    private void toggle(boolean show) {
        if (visible == show) {
            return;
        }
        visible = show;
        int marginBottom = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0;
        animate().translationY(show ? 0 : getHeight() + marginBottom).setDuration(200).start();
    }
}
