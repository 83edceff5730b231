/*
 * A RecyclerView subclass with the code and XML constructors only; it adds no behavior.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView, used from layouts.
 */
public class HhzRecyclerView extends RecyclerView {

    public HhzRecyclerView(Context context) {
        super(context);
    }

    public HhzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
