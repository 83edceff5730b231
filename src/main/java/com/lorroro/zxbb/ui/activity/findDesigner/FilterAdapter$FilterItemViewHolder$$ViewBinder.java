/*
 * Fills the three view fields of FilterAdapter.FilterItemViewHolder and clears them again. bind
 * looks up the views with ids base_layout, tv and line through the Finder. It casts the first two
 * to LinearLayout and TextView, keeps the third as a plain View, and returns an InnerUnbinder tied
 * to the holder. That unbinder's unbind nulls all three fields and then forgets the holder, so
 * calling it twice throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FilterAdapter$FilterItemViewHolder$$ViewBinder<T extends FilterAdapter.FilterItemViewHolder> implements ViewBinder<T> {
    protected static class InnerUnbinder<T extends FilterAdapter.FilterItemViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Subclasses can override this to clear more fields. It is reached only through the
         * guarded unbind above, so it runs at most once per unbinder.
         */
        protected void unbind(T target) {
            target.relativeLayout = null;
            target.textView = null;
            target.view = null;
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.base_layout, "field 'relativeLayout'");
        target.relativeLayout = (LinearLayout) finder.castView(view, R.id.base_layout, "field 'relativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.tv, "field 'textView'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'view'");
        target.view = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
