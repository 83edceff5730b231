/*
 * Finds the banner image view in the given source and stores it in a BannerHolder's banner field.
 * bind returns an unbinder that clears the field once.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class AggregationAdapter$BannerHolder$$ViewBinder<T extends AggregationAdapter.BannerHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AggregationAdapter.BannerHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A repeated unbind throws because target was nulled on the first call, so the banner
            // field is cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.banner = null;
        }
    }
}
