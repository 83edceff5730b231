/*
 * Shows the collected debug log in a selectable TextView inside a ScrollView, built in code with
 * no layout file. The text is read once in onCreate and does not update while the screen is open.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorroro.zxbb.ui.utils.DebugModeLogger;

/**
 * 调试日志界面：显示调试模式下累计的日志（摇一摇打开），读取后调试模式结束
 */
public class ShowDebugLogActivity extends BaseLifyCycleActivity {

    public static void LaunchActivity(Context context) {
        context.startActivity(new Intent(context, ShowDebugLogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvLog = new TextView(this);
        // Selectable, so parts of the log can be copied.
        tvLog.setTextIsSelectable(true);
        tvLog.setText(DebugModeLogger.getInstance().showLog());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tvLog);
        // A ScrollView takes a single child, so the TextView is its whole content.
        setContentView(scrollView);
    }
}
