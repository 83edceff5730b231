/*
 * Looks up the four TextViews of a QuestionAdapter row by resource id in the given source, casts
 * each one and stores it in the matching holder field. It then returns an unbinder that clears
 * those same fields. bind must run before unbind, and the unbinder keeps the target only until its
 * first unbind call.
 */
package com.lorroro.zxbb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class QuestionAdapter$QuestionViewHolder$$ViewBinder<T extends QuestionAdapter.QuestionViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports the quoted field description when the id is absent from the
        // source, so a missing view fails here instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate'");
        target.tvPrivate = (TextView) finder.castView(view, R.id.tv_private, "field 'tvPrivate'");

        view = (View) finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
        target.tvAnswer = (TextView) finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QuestionAdapter.QuestionViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call is reported instead of
            // passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the holder and marks this unbinder as spent.
            target = null;
        }

        /**
         * Overridable step that clears exactly the four fields set in bind.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            target.tvPrivate = null;
            target.tvAnswer = null;
            target.tvTime = null;
        }
    }
}
