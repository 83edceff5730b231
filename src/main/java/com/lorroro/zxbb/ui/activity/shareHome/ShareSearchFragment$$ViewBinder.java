/*
 * Wires the views of a ShareSearchFragment to its fields and click handler, and returns an
 * Unbinder that later undoes that wiring. bind looks up each view by id, casts it into the
 * matching field and, for the cancel and search views, installs a click listener that calls the
 * fragment's onClick. Those two views are kept on the unbinder, because unbind must detach their
 * listeners before it clears all of the fragment's view fields.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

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

public class ShareSearchFragment$$ViewBinder<T extends ShareSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent, so a layout without this view fails here
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
        // Stored so unbind can detach the listener from the view itself, not from the field it
        // nulls.
        unbinder.ivCancelView = view;
        // Both clickable views share the fragment's single onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        unbinder.tvSearchView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so only their fields are set and the unbinder keeps no
        // reference to them.
        view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
        view = finder.findRequiredView(source, R.id.list_guide, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list_guide, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ShareSearchFragment> implements Unbinder {
        private T target;
        View ivCancelView;
        View tvSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after the first call, so a second unbind throws instead of clearing
         * twice.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored views, and then each bound field is set to null.
         */
        protected void unbind(T target) {
            ivCancelView.setOnClickListener(null);
            target.mIvCancel = null;
            tvSearchView.setOnClickListener(null);
            target.mTvSearch = null;
            target.mViewHead = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mLoadingView = null;
        }
    }
}
