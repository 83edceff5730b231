/*
 * Wires AreaNumDialogFragment's views in the ButterKnife binder style. bind looks up the required
 * RecyclerView into the target's field and attaches a debounced click listener to the cancel view
 * that calls target.onClick. It then returns an unbinder that undoes both.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class AreaNumDialogFragment$$ViewBinder<T extends AreaNumDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rlAreaNum, "field 'rlAreaNum'");
        target.rlAreaNum = finder.castView(view, R.id.rlAreaNum, "field 'rlAreaNum'");
        view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
        // Kept on the unbinder because the target has no field for this view, and unbind needs it
        // to remove the listener.
        unbinder.tvCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AreaNumDialogFragment> implements Unbinder {
        private T target;
        View tvCancle;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single-use: the first call clears the bindings and nulls target, so a second call throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rlAreaNum = null;
            tvCancle.setOnClickListener(null);
        }
    }
}
