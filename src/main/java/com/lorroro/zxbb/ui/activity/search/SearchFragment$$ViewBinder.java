/*
 * Connects a SearchFragment to its layout: bind looks up each required view by id, casts it into
 * the matching field of the target, and attaches debounced click listeners on ivClear, ivCancel
 * and tvSearch that all forward to target.onClick. The returned InnerUnbinder keeps those three
 * clickable views so that unbind can later null the eight fields and detach the listeners, and it
 * can do this only once.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.FlowLayout;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the given description when the id is absent from
     * source, so every view named here must exist in the layout; the single view variable is
     * reused for each lookup in turn.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvRecommendSearch, "field 'tvRecommendSearch'");
        target.tvRecommendSearch = finder.castView(view, R.id.tvRecommendSearch, "field 'tvRecommendSearch'");
        view = finder.findRequiredView(source, R.id.flRecommendSearch, "field 'flRecommendSearch'");
        target.flRecommendSearch = finder.castView(view, R.id.flRecommendSearch, "field 'flRecommendSearch'");
        view = finder.findRequiredView(source, R.id.tvHistorySearch, "field 'tvHistorySearch'");
        target.tvHistorySearch = finder.castView(view, R.id.tvHistorySearch, "field 'tvHistorySearch'");
        view = finder.findRequiredView(source, R.id.rvSearchMatch, "field 'rvSearchMatch'");
        target.rvSearchMatch = finder.castView(view, R.id.rvSearchMatch, "field 'rvSearchMatch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
        // The clickable view is kept on the unbinder because unbind has to remove its listener
        // after the target's ivClear field has already been nulled.
        unbinder.view2131690209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        target.linSearchHistoryList = finder.castView(view, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        view = finder.findRequiredView(source, R.id.linSearchHistory, "field 'linSearchHistory'");
        target.linSearchHistory = finder.castView(view, R.id.linSearchHistory, "field 'linSearchHistory'");
        // ivCancel and tvSearch have no field on the fragment; they are only wired to onClick,
        // which tells the three views apart by id.
        view = finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        unbinder.view2131690208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        unbinder.view2131689756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind runs, plus the three views that received click listeners.
     */
    protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
        private T target;

        View view2131690209;

        View view2131690208;

        View view2131689756;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks a finished unbind, so a second call throws instead of touching
            // fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each bound field and detaches each click listener, so neither the fragment nor the
         * listeners keep the views after unbinding.
         */
        protected void unbind(final T target) {
            target.tvRecommendSearch = null;
            target.flRecommendSearch = null;
            target.tvHistorySearch = null;
            target.rvSearchMatch = null;
            target.etSearch = null;
            target.ivClear = null;
            target.linSearchHistoryList = null;
            target.linSearchHistory = null;

            view2131690209.setOnClickListener(null);
            view2131690208.setOnClickListener(null);
            view2131689756.setOnClickListener(null);
        }
    }
}
