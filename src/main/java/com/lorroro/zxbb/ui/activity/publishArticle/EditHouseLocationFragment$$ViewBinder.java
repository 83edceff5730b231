/*
 * Binds the location fragment's views to its fields and its click handler, and later undoes that
 * binding. bind looks up each required view in the source, casts it into the matching field on the
 * target, and routes taps on the back and confirm views to the target's onClick. The returned
 * InnerUnbinder keeps the two clickable views so it can detach their listeners later. Unbinding
 * works once: the first call clears the stored target, and any later call throws.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class EditHouseLocationFragment$$ViewBinder<T extends EditHouseLocationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each click view can be stored on it as soon as it is
        // found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // says which field needed it.
        view = finder.findRequiredView(source, R.id.rvProvince, "field \'rvProvince\'");
        target.rvProvince = finder.<RecyclerView>castView(view, R.id.rvProvince, "field \'rvProvince\'");
        view = finder.findRequiredView(source, R.id.rvCity, "field \'rvCity\'");
        target.rvCity = finder.<RecyclerView>castView(view, R.id.rvCity, "field \'rvCity\'");
        view = finder.findRequiredView(source, R.id.tvGpsLocation, "field \'tvGpsLocation\'");
        target.tvGpsLocation = finder.<TextView>castView(view, R.id.tvGpsLocation, "field \'tvGpsLocation\'");
        // The description names the method, not a field, because this view is bound only for click
        // handling.
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
        unbinder.ivBack = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back does
        // not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "method \'onClick\'");
        unbinder.tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends EditHouseLocationFragment> implements Unbinder {
        private T target;

        View ivBack;

        View tvConfirm;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after the first run is what makes a second call throw.
         */
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulling the fields stops the fragment holding views that are gone, and removing the
         * listeners stops those views holding the fragment.
         */
        protected void unbind(T target) {
            target.rvProvince = null;
            target.rvCity = null;
            target.tvGpsLocation = null;
            ivBack.setOnClickListener(null);
            tvConfirm.setOnClickListener(null);
        }
    }
}
