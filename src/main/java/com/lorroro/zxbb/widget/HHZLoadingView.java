/*
 * Overlay that shows one of three states (loading, error, empty) over its content, or hides
 * itself. onFinishInflate inflates, adds and hides the three child layouts, so no show method
 * works before XML inflation finishes. Each show method makes its own child visible, hides the
 * other two and makes the overlay visible; loadingComplete hides everything. showLoading starts
 * the loading animation, and loadingComplete, showError and both showEmpty methods stop it.
 */
package com.lorroro.zxbb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.LoadAnimationView;

/**
 * 加载显示或者错误页面等.
 */

public class HHZLoadingView extends FrameLayout {
    /**
     * Public, so callers can reach the state views directly.
     */
    public View errorView;
    public View loadingView;
    public View emptyView;
    TextView errorTextView;
    TextView retryTextView;
    ImageView emptyIcon;
    LoadAnimationView loadAnimationView;
    TextView emptyTextView;
    public HHZLoadingView(Context context) {
        super(context);
    }

    public HHZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHZLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HHZLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflate = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so each layout can be added below and toggled on its
        // own.
        errorView = inflate.inflate(R.layout.no_data_layout, this, false);
        loadingView = inflate.inflate(R.layout.view_loading, this, false);
        emptyView = inflate.inflate(R.layout.empty_view, this, false);
        errorTextView = (TextView) errorView.findViewById(R.id.tv_descrip);
        retryTextView = (TextView) errorView.findViewById(R.id.tv_action);

        emptyIcon = (ImageView) emptyView.findViewById(R.id.ivIconEmpty);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tvEmptyDescrip);

        loadAnimationView = (LoadAnimationView) loadingView.findViewById(R.id.loadAnimationView);

        // Added in this order; in a FrameLayout, later children draw above earlier ones.
        addView(errorView);
        addView(loadingView);
        addView(emptyView);

        errorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }



    public void showLoading() {
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadAnimationView.startAnimation();
        setVisibility(VISIBLE);
    }

    public void loadingComplete() {
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        loadAnimationView.stopAnimation();
        setVisibility(GONE);
    }

    /**
     * Passes a null listener, so the retry view is made visible with no click action set.
     */
    public void showError(String des) {
        showError(des,null);
    }

    /**
     * Order matters: showError makes the retry view visible, so it must be hidden afterwards.
     */
    public void showErrorUnRetry(String des) {
        showError(des,null);
        retryTextView.setVisibility(GONE);
    }

    /**
     * Can be called after showError to swap in a new retry action; it also makes the retry view
     * visible.
     */
    public void addErrorRetry(OnClickListener listener) {
        retryTextView.setVisibility(VISIBLE);
        retryTextView.setOnClickListener(listener);
    }

    public void showError(String des, OnClickListener onRetry) {
        errorTextView.setText(des);
        loadingView.setVisibility(GONE);
        loadAnimationView.stopAnimation();
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Runs last, so the retry view is visible after every showError call.
        addErrorRetry(onRetry);
    }

    public void showEmpty(int icon, String emptyStr) {
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(emptyStr);

        loadingView.setVisibility(GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Listeners are cleared so that a click action left by the three-argument showEmpty does
        // not carry over.
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);

    }

    public void showEmpty(int icon, String emptyStr, OnClickListener onEmptyClickListener) {
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(emptyStr);

        loadingView.setVisibility(GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // The icon and the text share one listener, so a click on either starts the same action.
        emptyIcon.setOnClickListener(onEmptyClickListener);
        emptyTextView.setOnClickListener(onEmptyClickListener);
    }

    /**
     * Shows the empty view with the icon, errormsg and retry, all in the empty view's own views.
     */
    public void showEmptyMsg(int icon, String errormsg, String retry, OnClickListener onRetry) {
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        setVisibility(VISIBLE);
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(errormsg);
        // Looked up inside the empty layout on each call, so empty_view must contain a tv_action
        // view.
        TextView emptyRetry = (TextView) emptyView.findViewById(R.id.tv_action);
        emptyRetry.setText(retry);
        emptyRetry.setOnClickListener(onRetry);
    }
}
