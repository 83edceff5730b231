/*
 * Connects the rows of the article-details photo layout to the fields of
 * ArticleDetailsContentViewHolder, and later releases them. bind looks up each of eight views by
 * resource id, casts it to the field's type and assigns it. It returns an InnerUnbinder that holds
 * the target. That unbinder's unbind nulls the same eight fields, and it can run only once.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleDetailsContentViewHolder$$ViewBinder<T extends ArticleDetailsContentViewHolder> implements ViewBinder<T> {
    /**
     * Each field needs a view. The quoted field name is passed along so that the failure message
     * for a missing or wrongly typed id names the field that could not be bound.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.rela_title, "field 'relativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_space_title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.tv_space_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'photoView'");
        target.photoView = finder.castView(view, R.id.iv_photo, "field 'photoView'");
        view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'collectTextView'");
        target.collectTextView = finder.castView(view, R.id.tv_collect_num, "field 'collectTextView'");
        view = finder.findRequiredView(source, R.id.tv_private_num, "field 'privateTextView'");
        target.privateTextView = finder.castView(view, R.id.tv_private_num, "field 'privateTextView'");
        view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'commTextView'");
        target.commTextView = finder.castView(view, R.id.tv_comm_num, "field 'commTextView'");
        view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'describeTextView'");
        target.describeTextView = finder.castView(view, R.id.tv_photo_describe, "field 'describeTextView'");
        view = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
        target.tvWaterMark = finder.castView(view, R.id.tvWaterMark, "field 'tvWaterMark'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder, for example one whose
     * unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsContentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the run-once guard cannot be bypassed. Clearing target afterwards makes a
         * second call throw IllegalStateException instead of silently nulling fields again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the holder no longer keeps the views
         * alive once unbound.
         */
        protected void unbind(T target) {
            target.relativeLayout = null;
            target.titleTextView = null;
            target.photoView = null;
            target.collectTextView = null;
            target.privateTextView = null;
            target.commTextView = null;
            target.describeTextView = null;
            target.tvWaterMark = null;
        }
    }
}
