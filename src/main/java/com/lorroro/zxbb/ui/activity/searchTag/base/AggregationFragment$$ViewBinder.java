/*
 * Connects AggregationFragment's view fields to the views in an inflated layout and wires up click
 * handling through ButterKnife's Finder and ViewBinder contract. bind looks up each required view
 * by id, casts it into the matching field, and gives ivLeft, ivRight and loadingView a debouncing
 * listener that forwards to the fragment's onClick. The returned InnerUnbinder keeps those three
 * views so that unbind can detach their listeners and then null every bound field. It may be
 * unbound only once per bind.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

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

public class AggregationFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.searchTag.base.AggregationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field and method in that failure's message.
        view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
        unbinder.ivLeftView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so rapid taps do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
        unbinder.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
        target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
        view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onClick'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        unbinder.loadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.searchTag.base.AggregationFragment> implements Unbinder {
        private T target;

        /**
         * The three views that carry listeners are kept here, apart from the target's fields, so
         * their listeners can still be cleared in unbind.
         */
        View ivLeftView;

        View ivRightView;

        View loadingView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that has already run, so a second call throws instead
            // of touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed as well as fields nulled, so the views no longer reach the
         * fragment through the anonymous listeners.
         */
        protected void unbind(T target) {
            ivLeftView.setOnClickListener(null);
            target.ivLeft = null;
            target.tvTitle = null;
            ivRightView.setOnClickListener(null);
            target.ivRight = null;
            target.tvCancel = null;
            target.rlTitleBar = null;
            target.rvIdeaBook = null;
            loadingView.setOnClickListener(null);
            target.loadingView = null;
        }
    }
}
