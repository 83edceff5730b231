/*
 * Finds the fl_layout flow layout and the iv_more image in the given source and stores them in a
 * TagHolder's flLayout and ivMore fields. bind returns an unbinder that keeps the holder until
 * unbind clears both fields.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

public class AggregationAdapter$TagHolder$$ViewBinder<T extends AggregationAdapter.TagHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source. The quoted field name is
        // used only to describe that failure.
        view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
        target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AggregationAdapter.TagHolder> implements Unbinder {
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
            target.flLayout = null;
            target.ivMore = null;
        }
    }
}
