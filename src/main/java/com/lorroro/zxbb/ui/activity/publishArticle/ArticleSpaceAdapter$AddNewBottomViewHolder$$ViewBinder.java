/*
 * Connects ButterKnife to the bottom add-new row of ArticleSpaceAdapter. bind finds the required
 * tvAddNew view in the source, casts it into the holder's field and returns an InnerUnbinder that
 * keeps the holder. Calling unbind nulls that field and drops the holder, so the bindings can be
 * cleared only once.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleSpaceAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvAddNew, "field 'tvAddNew'");
        target.tvAddNew = finder.castView(view, R.id.tvAddNew, "field 'tvAddNew'");
        return unbinder;
    }

    /** Creates a unbinder for the bound type. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails with
            // IllegalStateException instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvAddNew = null;
        }
    }
}
