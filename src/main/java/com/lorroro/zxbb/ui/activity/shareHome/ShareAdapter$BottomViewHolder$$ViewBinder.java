/*
 * Fills ShareAdapter.BottomViewHolder's normalTime field from the R.id.normalTime view and returns
 * an unbinder that later nulls that field again.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ShareAdapter$BottomViewHolder$$ViewBinder<T extends ShareAdapter.BottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string is used in the error raised when the layout lacks this view.
        view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
        target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShareAdapter.BottomViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot: target is nulled afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.normalTime = null;
        }
    }
}
