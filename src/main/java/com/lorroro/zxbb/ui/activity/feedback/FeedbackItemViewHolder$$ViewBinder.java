/*
 * Wires the views of one feedback list row into the fields of a FeedbackItemViewHolder and later
 * clears them again. bind looks up each of seven views by resource id in the source, casts it to
 * the field's type and stores it on the target. It then hands back an InnerUnbinder holding that
 * target. Calling unbind on it nulls the same seven fields and drops the target, so a second
 * unbind call is rejected.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FeedbackItemViewHolder$$ViewBinder<T extends FeedbackItemViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first through an overridable factory, so a subclass can supply one
        // that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required: a missing id makes ButterKnife throw with the field named in
        // the message, and castView throws in the same way if the view is of another type.
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeView'");
        target.timeView = (TextView) finder.castView(view, R.id.time_tv, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.ivAvatar, "field 'avatarView'");
        target.avatarView = (HhzImageView) finder.castView(view, R.id.ivAvatar, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.answer_tv, "field 'contentTextView'");
        target.contentTextView = (TextView) finder.castView(view, R.id.answer_tv, "field 'contentTextView'");
        view = finder.findRequiredView(source, R.id.answer_iv, "field 'contentImageView'");
        target.contentImageView = (HhzImageView) finder.castView(view, R.id.answer_iv, "field 'contentImageView'");
        view = finder.findRequiredView(source, R.id.attention_iv, "field 'failedView'");
        target.failedView = (ImageView) finder.castView(view, R.id.attention_iv, "field 'failedView'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'progressBar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FeedbackItemViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target below marks the bindings as released, so this check turns any repeat
            // call into an error.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ll = null;
            target.timeView = null;
            target.avatarView = null;
            target.contentTextView = null;
            target.contentImageView = null;
            target.failedView = null;
            target.progressBar = null;
        }
    }
}
