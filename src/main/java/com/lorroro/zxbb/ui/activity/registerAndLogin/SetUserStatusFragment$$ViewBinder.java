/*
 * Connects a SetUserStatusFragment to its layout. bind finds every required view by id through the
 * Finder and casts it into the matching fragment field. Four option text views plus the next view
 * get debouncing listeners that call the fragment's onClick, and so does the back view, which has
 * no field. The four image views are stored without listeners. Each view given a listener is also
 * recorded on the InnerUnbinder, whose unbind removes those six listeners and nulls the nine bound
 * fields, and must be called only once after bind.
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

public class SetUserStatusFragment$$ViewBinder<T extends SetUserStatusFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup so each listener-bearing view can be saved on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the method that depend on this id, for
        // use in the lookup failure message.
        view = finder.findRequiredView(source, R.id.tvNome, "field 'tvNome' and method 'onClick'");
        target.tvNome = finder.castView(view, R.id.tvNome, "field 'tvNome'");
        unbinder.tvNomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPrepare, "field 'tvPrepare' and method 'onClick'");
        target.tvPrepare = finder.castView(view, R.id.tvPrepare, "field 'tvPrepare'");
        unbinder.tvPrepareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvIng, "field 'tvIng' and method 'onClick'");
        target.tvIng = finder.castView(view, R.id.tvIng, "field 'tvIng'");
        unbinder.tvIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLiving, "field 'tvLiving' and method 'onClick'");
        target.tvLiving = finder.castView(view, R.id.tvLiving, "field 'tvLiving'");
        unbinder.tvLivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image views are bound after the four option texts and get no listener, so unbind
        // only nulls their fields.
        view = finder.findRequiredView(source, R.id.ivNome, "field 'ivNome'");
        target.ivNome = finder.castView(view, R.id.ivNome, "field 'ivNome'");
        view = finder.findRequiredView(source, R.id.ivPrepare, "field 'ivPrepare'");
        target.ivPrepare = finder.castView(view, R.id.ivPrepare, "field 'ivPrepare'");
        view = finder.findRequiredView(source, R.id.ivIng, "field 'ivIng'");
        target.ivIng = finder.castView(view, R.id.ivIng, "field 'ivIng'");
        view = finder.findRequiredView(source, R.id.ivLiving, "field 'ivLiving'");
        target.ivLiving = finder.castView(view, R.id.ivLiving, "field 'ivLiving'");
        view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
        unbinder.tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is stored only on the unbinder; without this, unbind could not reach it to
        // remove its listener.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Returning the unbinder hands the caller the only means of releasing these listeners and
        // fields.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SetUserStatusFragment> implements Unbinder {
        private T target;

        View tvNomeView;
        View tvPrepareView;
        View tvIngView;
        View tvLivingView;
        View tvNextView;
        View ivBackView;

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
         * Each listener is removed from the view saved at bind time before the matching field is
         * nulled; ivBackView needs no field cleared because the fragment never held it.
         */
        protected void unbind(T target) {
            tvNomeView.setOnClickListener(null);
            target.tvNome = null;
            tvPrepareView.setOnClickListener(null);
            target.tvPrepare = null;
            tvIngView.setOnClickListener(null);
            target.tvIng = null;
            tvLivingView.setOnClickListener(null);
            target.tvLiving = null;
            target.ivNome = null;
            target.ivPrepare = null;
            target.ivIng = null;
            target.ivLiving = null;
            tvNextView.setOnClickListener(null);
            target.tvNext = null;
            ivBackView.setOnClickListener(null);
        }
    }
}
