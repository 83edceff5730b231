/*
 * Looks up seven child views of an answer row by resource id and casts each to its field's type.
 * It stores them on a PersonalDynamicAdapter.AnswerViewHolder and returns an Unbinder that later
 * nulls those same seven fields. bind has to run before the holder's view fields are read. The
 * returned Unbinder's unbind may be called only once.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

// ButterKnife finds this binder by its class name.
public class PersonalDynamicAdapter$AnswerViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.AnswerViewHolder> implements ViewBinder<T> {

    /**
     * Remembers the holder that bind filled in. The class and its unbind(T) are protected, so a
     * subclass binder can clear extra fields.
     */
    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.AnswerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first successful unbind sets target to null. A repeated call lands here and
            // throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before target is dropped, since unbind(T) needs the holder
            // reference.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Must list every field that bind assigns. A field left out would keep its view referenced
         * after unbinding.
         */
        protected void unbind(T target) {
            target.ivUIcon = null;
            target.ivAnswerPhoto = null;
            target.tvUName = null;
            target.tvQuestion = null;
            target.tvAnswer = null;
            target.tvUArea = null;
            target.mIvAttent = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup. If a required view is missing, the exception leaves bind, no
        // unbinder is returned, and fields assigned before the failure stay set.
        InnerUnbinder<T> createUnbinder = createUnbinder(target);
        // The quoted text names the field in ButterKnife's error when the id is absent under
        // source or the view has another type. R.id.iv_attention fills mIvAttent here but
        // ivAttention in the article and image binders.
        View findRequiredView = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
        target.ivUIcon = (HhzImageView) finder.castView(findRequiredView, R.id.iv_u_icon, "field 'ivUIcon'");
        findRequiredView = finder.findRequiredView(source, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
        target.ivAnswerPhoto = (HhzImageView) finder.castView(findRequiredView, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
        target.tvUName = (TextView) finder.castView(findRequiredView, R.id.tv_u_name, "field 'tvUName'");
        findRequiredView = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
        target.tvQuestion = (TextView) finder.castView(findRequiredView, R.id.tvQuestion, "field 'tvQuestion'");
        findRequiredView = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
        target.tvAnswer = (TextView) finder.castView(findRequiredView, R.id.tvAnswer, "field 'tvAnswer'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
        target.tvUArea = (TextView) finder.castView(findRequiredView, R.id.tv_u_area, "field 'tvUArea'");
        findRequiredView = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttent'");
        target.mIvAttent = (ImageView) finder.castView(findRequiredView, R.id.iv_attention, "field 'mIvAttent'");
        return createUnbinder;
    }

    /**
     * Override to return a subclass of InnerUnbinder whose unbind(T) clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
