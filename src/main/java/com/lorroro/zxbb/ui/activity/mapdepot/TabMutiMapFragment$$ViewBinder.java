/*
 * Binds the fragment's views and icon clicks from a source view, and later undoes that binding.
 * bind looks up each required view by id, casts it into the matching field of the target, and
 * gives the more-tag and search icons debounced listeners that forward to target.onClick. It keeps
 * those two views on the unbinder so that unbind can detach their listeners. The returned unbinder
 * can clear the fields and listeners once; a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class TabMutiMapFragment$$ViewBinder<T extends TabMutiMapFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.iv_more_tag, "field 'mIvMoreTag' and method 'onClick'");
        target.mIvMoreTag = finder.castView(view, R.id.iv_more_tag, "field 'mIvMoreTag'");
        // The unbinder keeps its own reference to this view because unbind nulls target.mIvMoreTag
        // but still has to clear the listener.
        unbinder.ivMoreTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.map_container, "field 'mMapContainer'");
        target.mMapContainer = finder.castView(view, R.id.map_container, "field 'mMapContainer'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        // The search icon is bound only for its click and has no field, so the unbinder's
        // reference is the only way to detach its listener later.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        unbinder.ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder that
     * clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TabMutiMapFragment> implements Unbinder {
        private T target;

        View ivMoreTagView;

        View ivSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // clearing the bindings twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This clears the target's fields and both listeners. The unbinder's own view references
         * are left in place.
         */
        protected void unbind(T target) {
            target.mTabLayout = null;
            ivMoreTagView.setOnClickListener(null);
            target.mIvMoreTag = null;
            target.mMapContainer = null;
            target.mVhTvTitle = null;
            ivSearchView.setOnClickListener(null);
        }
    }
}
