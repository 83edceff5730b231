package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping-row layout for search tips and article tags; the rows work as in
 * com.lorroro.zxbb.widget.FlowLayout.
 */
public class FlowLayout extends com.lorroro.zxbb.widget.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        setMaxLines(maxLine);
    }
}
