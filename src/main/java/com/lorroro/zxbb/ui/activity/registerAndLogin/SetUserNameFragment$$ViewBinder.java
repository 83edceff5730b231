/*
 * Connects a SetUserNameFragment to its layout. bind looks up each required view by id in source
 * through the Finder and stores the name field and the next button in the fragment. It routes
 * clicks on the next and back views to the fragment's onClick through debouncing listeners. The
 * returned InnerUnbinder keeps the views that carry listeners, so unbind can detach them and null
 * the fragment's fields; bind must run before unbind, and unbind may run only once.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetUserNameFragment$$ViewBinder<T extends SetUserNameFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
        unbinder.tvNextView = view;
        // Both click views share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        // The fragment has no field for ivBack, so the unbinder is the only holder of this view
        // and needs it to remove the listener later.
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SetUserNameFragment> implements Unbinder {
        private T target;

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

        protected void unbind(T target) {
            target.etUserName = null;
            tvNextView.setOnClickListener(null);
            target.tvNext = null;
            ivBackView.setOnClickListener(null);
        }
    }
}
