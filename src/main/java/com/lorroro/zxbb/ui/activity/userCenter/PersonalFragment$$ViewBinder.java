package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {

    /**
     * Keeps the bound fragment until unbind runs; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails fast here instead of acting on a null target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Cleared only after unbind(target) has used it.
            this.target = null;
        }

        /**
         * Nulls the same nine fields that bind assigns, so the fragment stops referencing detached
         * views; a field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mVhIvRight = null;
            target.mRlTitleBar = null;
            target.mRlTitle = null;
            target.followView = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first, but if a lookup below throws, the fields already set stay
        // assigned and no unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (BetterRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        view = (View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = (ImageView) finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = (View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = (TextView) finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mVhIvRight = (ImageView) finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        view = (View) finder.findRequiredView(source, R.id.rlTitleBar, "field 'mRlTitleBar'");
        target.mRlTitleBar = (RelativeLayout) finder.castView(view, R.id.rlTitleBar, "field 'mRlTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'followView'");
        target.followView = (TextView) finder.castView(view, R.id.tv_follow, "field 'followView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
