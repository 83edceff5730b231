/*
 * Binds the two layout views of ArticleDetailsQAHolder by resource id and returns an unbinder that
 * nulls them again. bind finds each required view in the source, casts it to LinearLayout and
 * stores it on the target's field. The returned InnerUnbinder keeps the target only until its
 * first unbind call, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleDetailsQAHolder$$ViewBinder<T extends ArticleDetailsQAHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleDetailsQAHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // The quoted field name is only a label for the failure message if the id is not found;
        // castView then checks the view's type against the field.
        View view = (View)finder.findRequiredView(source, R.id.lin_question_container, "field 'containerLayout'");
        target.containerLayout = (LinearLayout)finder.castView(view, R.id.lin_question_container, "field 'containerLayout'");
        view = (View)finder.findRequiredView(source, R.id.lin_question, "field 'questionLayout'");
        target.questionLayout = (LinearLayout)finder.castView(view, R.id.lin_question, "field 'questionLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsQAHolder>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This makes unbind one-shot: the first call sets target to null, so any later call
            // throws instead of quietly doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Override point for clearing fields; it runs before the target reference is dropped.
         */
        protected void unbind(T target) {
            target.containerLayout = null;
            target.questionLayout = null;
        }
    }

}
