/*
 * Binds the search fragment's views by resource id to its fields and sends clicks on the cancel
 * icon and the search text to the fragment's onClick. bind looks up each required view and casts
 * it into the target field. For each of the two clickable views it also stores the view in the
 * unbinder and attaches a debouncing click listener. The returned unbinder keeps the target until
 * unbind is called once; a second call throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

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

public class GuideSearchFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.liveGuideList.GuideSearchFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
        // The view is kept here as well as in the target field, so that unbind can still reach it
        // to clear its listener.
        unbinder.view2131690208 = view;
        // Both clickable views forward to the same fragment onClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        unbinder.view2131690538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views take no click handler, so only the target field is set and the unbinder
        // stores nothing for them.
        view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
        view = finder.findRequiredView(source, R.id.list_guide, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list_guide, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh'");
        target.mRlRefresh = finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.liveGuideList.GuideSearchFragment> implements Unbinder {
        private T target;

        View view2131690208;
        View view2131690538;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so each unbinder can be used only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            target = null;
        }

        /**
         * Listeners are removed through the stored views, and then every bound field is cleared,
         * so the fragment no longer holds any view from the released layout.
         */
        protected void unbind(T target) {
            view2131690208.setOnClickListener(null);
            target.mIvCancel = null;
            view2131690538.setOnClickListener(null);
            target.mTvSearch = null;
            target.mViewHead = null;
            target.mRecyclerView = null;
            target.mRlRefresh = null;
            target.mLoadingView = null;
        }
    }
}
