/*
 * Fills a BannerViewHolder's two view fields from a source view and clears them later. bind asks
 * the Finder for the views with ids rl and ivPhoto, casts each one to its field's type and stores
 * it in the holder. It then returns an InnerUnbinder that keeps the holder. Calling unbind on that
 * object sets both fields back to null and then drops the holder, so a second unbind call throws.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class BannerViewHolder$$ViewBinder<T extends BannerViewHolder> implements ViewBinder<T> {
    protected static class InnerUnbinder<T extends BannerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.relativeLayout = null;
            target.simpleDraweeView = null;
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.rl, "field 'relativeLayout'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.rl, "field 'relativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.ivPhoto, "field 'simpleDraweeView'");
        target.simpleDraweeView = (HhzImageView) finder.castView(view, R.id.ivPhoto, "field 'simpleDraweeView'");
        return unbinder;
    }

    /**
     * This factory can be overridden. bind calls it before any view lookup, so a failing required
     * lookup throws before the unbinder is ever returned.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
