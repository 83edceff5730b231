/*
 * Binds the two views of AnswerInfoAdapter.HeaderViewHolder. bind looks up tv_name and ll_header
 * through the Finder, casts each into its holder field, and returns an InnerUnbinder that later
 * clears those same fields. The quoted field name goes with each lookup so the library can report
 * which field failed.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class AnswerInfoAdapter$HeaderViewHolder$$ViewBinder<T extends AnswerInfoAdapter.HeaderViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        
        View tvNameView = (View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(tvNameView, R.id.tv_name, "field 'tvName'");
        
        View llHeaderView = (View)finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.llHeader = finder.castView(llHeaderView, R.id.ll_header, "field 'llHeader'");
        return unbinder;
    }
    
    /**
     * Kept as a separate protected method so a subclass binder can return its own InnerUnbinder
     * that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
    
    protected static class InnerUnbinder<T extends AnswerInfoAdapter.HeaderViewHolder> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            // Unbinding works only once: the first call nulls target, so a second call throws
            // instead of touching a holder that is already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        
        protected void unbind(T target) {
            target.tvName = null;
            target.llHeader = null;
        }
    }
}
