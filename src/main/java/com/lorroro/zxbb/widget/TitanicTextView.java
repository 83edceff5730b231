/*
 * Shows a loading panel with a running LoadAnimationView, or a reloading panel with the animation
 * stopped, both inflated from loading_layout into this RelativeLayout. showLoading and
 * showReloading swap which panel is visible and start or stop the animation to match, and
 * setVisibility does the same for the whole view. The one- and three-argument constructors find
 * and start the animation at once, while the two-argument constructor, used for XML inflation,
 * leaves that to onFinishInflate.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.LoadAnimationView;

public class TitanicTextView extends RelativeLayout {
    private Context mContext;
    private LayoutInflater mInflater;
    private LoadAnimationView loadAnimationView;

    public TitanicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.loading_layout, this);
        loadAnimationView = (LoadAnimationView) findViewById(R.id.loadAnimationView);
        loadAnimationView.startAnimation();
    }

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.loading_layout, this);
    }

    public TitanicTextView(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.loading_layout, this);
        loadAnimationView = (LoadAnimationView) findViewById(R.id.loadAnimationView);
        loadAnimationView.startAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, so loadAnimationView is set here for views built through the
        // two-argument constructor.
        loadAnimationView = (LoadAnimationView) findViewById(R.id.loadAnimationView);
        loadAnimationView.startAnimation();
    }

    public void showReloading() {
        findViewById(R.id.reloading_main).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_main).setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
    }

    public void showLoading() {
        findViewById(R.id.reloading_main).setVisibility(View.GONE);
        findViewById(R.id.loading_main).setVisibility(View.VISIBLE);
        loadAnimationView.startAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the animation running only while the whole view is shown; INVISIBLE and GONE both
        // stop it.
        if (visibility == View.VISIBLE) {
            loadAnimationView.startAnimation();
        } else {
            loadAnimationView.stopAnimation();
        }
    }
}
