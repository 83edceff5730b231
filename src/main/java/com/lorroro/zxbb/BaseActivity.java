package com.lorroro.zxbb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the older screens: sets contentViewID() as the layout, looks up the title bar's title
 * (vh_tv_title) and the loading view (loading_tv), then runs initView, initListener and
 * onCreateBody in that order. footView is the "no more" row that list screens add as a footer once
 * the last page has arrived.
 */
public abstract class BaseActivity extends com.lorroro.zxbb.ui.activity.BaseActivity implements IBaseActivity {
    protected TextView titleText;
    protected TextView titleRightBtn;
    protected View footView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewID());
        titleText = (TextView) findViewById(R.id.vh_tv_title);
        // The page screens hide their loading view (loading_tv) when the page has loaded.
        loadingTv = (com.lorroro.zxbb.widget.TitanicTextView) findViewById(R.id.loading_tv);
        footView = LayoutInflater.from(this).inflate(R.layout.view_footer, null);
        initView();
        initListener();
        onCreateBody();
    }
}
