package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager without predictive item animations ("No Predictive Animations"), which
 * avoids the inconsistency crashes they cause when the data changes under a running animation.
 * setScrollEnabled(false) locks scrolling (e.g. while a guide overlay points at a row).
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
