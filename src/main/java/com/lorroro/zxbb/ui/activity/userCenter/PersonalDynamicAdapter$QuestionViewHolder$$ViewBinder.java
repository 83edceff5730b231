/*
 * Fills the six view fields of a PersonalDynamicAdapter.QuestionViewHolder from the item view and
 * returns an Unbinder that sets the same six fields to null. bind resolves the ids in order and
 * stops at the first missing or wrongly typed view by throwing; unbind may run once, and a repeat
 * call throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PersonalDynamicAdapter$QuestionViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.QuestionViewHolder> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.QuestionViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target becoming null after the first call is what makes a second call throw
         * IllegalStateException instead of clearing the fields again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears exactly the fields that bind assigns, so the holder drops its references to the
         * item's views.
         */
        protected void unbind(T target) {
            target.ivUIcon = null;
            target.tvUName = null;
            target.tvQuestion = null;
            target.tvFocusNum = null;
            target.tvAnswerNum = null;
            target.tvFeedType = null;
        }
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // ivUIcon must be an HhzImageView, while the other five ids are cast to TextView; any
        // lookup or cast error reports the quoted field name.
        View iv = (View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
        target.ivUIcon = (HhzImageView) finder.castView(iv, R.id.iv_u_icon, "field 'ivUIcon'");
        View tvuname = (View) finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
        target.tvUName = (TextView) finder.castView(tvuname, R.id.tv_u_name, "field 'tvUName'");
        View tvquestion = (View) finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
        target.tvQuestion = (TextView) finder.castView(tvquestion, R.id.tvQuestion, "field 'tvQuestion'");
        View tvFocusNum = (View) finder.findRequiredView(source, R.id.tvFocusNum, "field 'tvFocusNum'");
        target.tvFocusNum = (TextView) finder.castView(tvFocusNum, R.id.tvFocusNum, "field 'tvFocusNum'");
        View tvAnswerNum = (View) finder.findRequiredView(source, R.id.tvAnswerNum, "field 'tvAnswerNum'");
        target.tvAnswerNum = (TextView) finder.castView(tvAnswerNum, R.id.tvAnswerNum, "field 'tvAnswerNum'");
        View tvFeedType = (View) finder.findRequiredView(source, R.id.tvFeedType, "field 'tvFeedType'");
        target.tvFeedType = (TextView) finder.castView(tvFeedType, R.id.tvFeedType, "field 'tvFeedType'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
