/*
 * Connects a SetUserSexFragment to its layout. bind finds each required view by id through the
 * Finder, casts it into the matching fragment field and gives the male, female and next views
 * debouncing listeners that all call the fragment's onClick. The two image views are only stored,
 * with no listener. The InnerUnbinder records the three listener-bearing views so that unbind can
 * remove their listeners and null every bound field, one time only.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetUserSexFragment$$ViewBinder<T extends SetUserSexFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvMale, "field 'tvMale' and method 'onClick'");
        target.tvMale = finder.castView(view, R.id.tvMale, "field 'tvMale'");
        unbinder.tvMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFemale, "field 'tvFemale' and method 'onClick'");
        target.tvFemale = finder.castView(view, R.id.tvFemale, "field 'tvFemale'");
        unbinder.tvFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
        unbinder.tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image views get no listener, so they are not recorded on the unbinder; unbind only
        // nulls their fields.
        view = finder.findRequiredView(source, R.id.ivMale, "field 'ivMale'");
        target.ivMale = finder.castView(view, R.id.ivMale, "field 'ivMale'");
        view = finder.findRequiredView(source, R.id.ivFemale, "field 'ivFemale'");
        target.ivFemale = finder.castView(view, R.id.ivFemale, "field 'ivFemale'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SetUserSexFragment> implements Unbinder {
        private T target;

        View tvMaleView;
        View tvFemaleView;
        View tvNextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the views saved at bind time, because the fragment fields are
         * nulled alongside and could no longer reach those views.
         */
        protected void unbind(T target) {
            tvMaleView.setOnClickListener(null);
            target.tvMale = null;
            tvFemaleView.setOnClickListener(null);
            target.tvFemale = null;
            tvNextView.setOnClickListener(null);
            target.tvNext = null;
            target.ivMale = null;
            target.ivFemale = null;
        }
    }
}
