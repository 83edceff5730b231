/*
 * Binds the five views of the special-topic screen to its fields and returns an unbinder that
 * clears them. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and assigns it to the target. The returned unbinder keeps the target, and calling unbind on
 * it nulls the same five fields exactly once.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SpecialItemActivity$$ViewBinder<T extends SpecialItemActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // bind returns whatever unbinder this factory method gives, so a subclass's override takes
        // effect here.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name goes into the Finder's failure message when a required id cannot
        // be found.
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
        target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'");
        target.collapsingLayout = finder.castView(view, R.id.collapsing_layout, "field 'collapsingLayout'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SpecialItemActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first call, so a second unbind throws instead of
            // clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * This clears the same fields that bind filled, one for one.
         */
        protected void unbind(T target) {
            target.ivBanner = null;
            target.toolbar = null;
            target.collapsingLayout = null;
            target.appBar = null;
            target.webview = null;
        }
    }
}
