/*
 * Finds the tv_more text view and the rl_list RecyclerView in the given source and stores them in
 * a PicHolder's tvMore and rlList fields. bind returns an unbinder that keeps the holder until
 * unbind clears both fields.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class AggregationAdapter$PicHolder$$ViewBinder<T extends AggregationAdapter.PicHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source. The quoted field name is
        // used only to describe that failure.
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
        target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AggregationAdapter.PicHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call finds target already null and throws, so each unbinder clears its
            // holder at most once. Nulling target afterwards also drops the unbinder's reference
            // to the holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvMore = null;
            target.rlList = null;
        }
    }
}
