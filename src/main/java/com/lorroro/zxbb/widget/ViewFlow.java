package com.lorroro.zxbb.widget;

import android.view.View;

/**
 * A view that shows one child at a time and reports each switch. Only FlowIndicator names it and
 * nothing in the app creates one, so it holds just the listener that FlowIndicator extends.
 */
public class ViewFlow {
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
