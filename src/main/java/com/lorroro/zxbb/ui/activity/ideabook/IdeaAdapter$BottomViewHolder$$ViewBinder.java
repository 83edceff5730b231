/*
 * Finds the tv_title view in a bottom row, casts it to TextView and stores it in
 * BottomViewHolder.mTvTitle. It returns an unbinder that nulls that field again. bind fails if the
 * id is absent from the inflated layout.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class IdeaAdapter$BottomViewHolder$$ViewBinder<T extends IdeaAdapter.BottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        return unbinder;
    }

    /**
     * This factory is overridable, so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends IdeaAdapter.BottomViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target was cleared by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvTitle = null;
        }
    }
}
