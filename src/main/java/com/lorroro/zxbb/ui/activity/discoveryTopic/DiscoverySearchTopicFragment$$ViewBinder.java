/*
 * Binds the fragment's view fields to views found by id in the given source and routes clicks on
 * the two clickable views to its onClick. bind looks up each required view, casts it to the
 * field's type and returns an InnerUnbinder. The unbinder keeps the clickable views so their
 * listeners can be detached later. Clicks go through DebouncingOnClickListener, which suppresses
 * repeated clicks arriving in quick succession.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class DiscoverySearchTopicFragment$$ViewBinder<T extends DiscoverySearchTopicFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = (ImageView) finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
        // Kept apart from the target field so unbind can still reach this view to clear its
        // listener.
        viewBinder.ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        viewBinder.tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mViewHead = (RelativeLayout) finder.castView(view, R.id.view_head, "field 'mViewHead'");
        view = finder.findRequiredView(source, R.id.list_guide, "field 'mRecyclerView'");
        target.mRecyclerView = (HhzRecyclerView) finder.castView(view, R.id.list_guide, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh'");
        target.mRlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        return viewBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind. A second unbind call throws because target has been set to
     * null by then.
     */
    protected static class InnerUnbinder<T extends DiscoverySearchTopicFragment> implements Unbinder {
        private T target;
        View ivCancelView;
        View tvSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared on the stored views, then every bound field is nulled so the
         * fragment no longer refers to destroyed views.
         */
        protected void unbind(T target) {
            ivCancelView.setOnClickListener(null);
            target.mIvCancel = null;
            tvSearchView.setOnClickListener(null);
            target.mTvSearch = null;
            target.mViewHead = null;
            target.mRecyclerView = null;
            target.mRlRefresh = null;
            target.mLoadingView = null;
        }
    }
}
