/*
 * Binds the size fragment's number board and size text to its fields, and routes taps on the back
 * and confirm views to its onClick. The returned InnerUnbinder keeps those two clickable views so
 * their listeners can be removed later. It clears its target on the first unbind, so a second
 * unbind throws.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.CustomNumberInputBoard;

public class EditHouseSizeFragment$$ViewBinder<T extends EditHouseSizeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each click view can be stored on it once found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.customInputNumberBoard, "field \'customInputNumberBoard\'");
        target.customInputNumberBoard = finder.<CustomNumberInputBoard>castView(view, R.id.customInputNumberBoard, "field \'customInputNumberBoard\'");
        view = finder.findRequiredView(source, R.id.tvSize, "field \'tvSize\'");
        target.tvSize = finder.<TextView>castView(view, R.id.tvSize, "field \'tvSize\'");
        // findRequiredView fails when the id is missing; the description names the click method
        // that needed it.
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
        unbinder.ivBack = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "method \'onClick\'");
        unbinder.tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EditHouseSizeFragment> implements Unbinder {
        private T target;

        View ivBack;

        View tvConfirm;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after the first run is what makes a repeated call throw.
         */
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Drops the fragment's references to the views and the views' listeners that point back at
         * the fragment.
         */
        protected void unbind(T target) {
            target.customInputNumberBoard = null;
            target.tvSize = null;
            ivBack.setOnClickListener(null);
            tvConfirm.setOnClickListener(null);
        }
    }
}
