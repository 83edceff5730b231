/*
 * Wires the fragment's views and click handlers for ButterKnife. bind looks up five required views
 * by id and casts each into a fragment field, then attaches click listeners to the back and right
 * buttons that both call the fragment's onClick. It returns an unbinder that keeps those two
 * button views so unbind can detach their listeners and null the fields, and that unbinder can be
 * used only once.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class DiscoveryTopicFragment$$ViewBinder<T extends DiscoveryTopicFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is not in the bound view
        // hierarchy, so every id used here must exist there.
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rv'");
        target.rv = finder.castView(view, R.id.rvFeeds, "field 'rv'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
        target.hhzLoadingView = finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
        view = finder.findRequiredView(source, R.id.filter_rv, "field 'filterRecyclerView'");
        target.filterRecyclerView = finder.castView(view, R.id.filter_rv, "field 'filterRecyclerView'");
        view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.vh_iv_back, "method 'onClick'");
        // The unbinder keeps this view because the fragment has no field for the button, and
        // unbind needs it to clear the listener.
        unbinder.backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vh_iv_right, "method 'onClick'");
        unbinder.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DiscoveryTopicFragment> implements Unbinder {
        private T target;

        View backView;
        View rightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target afterwards makes a second unbind throw instead of touching a
            // released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.swipeRefreshLayout = null;
            target.rv = null;
            target.hhzLoadingView = null;
            target.filterRecyclerView = null;
            target.relativeLayout = null;

            backView.setOnClickListener(null);
            rightView.setOnClickListener(null);
        }
    }
}
