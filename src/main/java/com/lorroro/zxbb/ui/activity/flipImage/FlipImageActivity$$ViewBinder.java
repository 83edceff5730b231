/*
 * Binds FlipImageActivity's title text and image pager through ButterKnife and routes taps on the
 * left and right arrow views to the activity's onClick(View). The returned InnerUnbinder keeps
 * both arrow views so unbind can remove their listeners and null the two bound fields.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FlipImageActivity$$ViewBinder<T extends FlipImageActivity> implements ViewBinder<T> {

    /* compiled from: FlipImageActivity$$ViewBinder */
    protected static class InnerUnbinder<T extends FlipImageActivity> implements Unbinder {
        /**
         * The arrows have no matching fields on the activity, so these references are the only way
         * unbind can reach them to detach their listeners.
         */
        View ivLeftView;
        View ivRightView;
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        /**
         * Clears the bindings once, then nulls the target; a second call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T t) {
            t.tvTitle = null;
            t.vpImageDetail = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivRightView.setOnClickListener(null);
        }
    }

    public Unbinder bind(Finder finder, T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        View view = (View) finder.findRequiredView(obj, R.id.tvTitle, "field 'tvTitle'");
        t.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(obj, R.id.vpImageDetail, "field 'vpImageDetail'");
        t.vpImageDetail = (ViewPager) finder.castView(view, R.id.vpImageDetail, "field 'vpImageDetail'");
        // Only a click handler is bound for ivLeft and ivRight, no field; both share
        // onClick(View), which tells them apart by view id.
        view = (View) finder.findRequiredView(obj, R.id.ivLeft, "method 'onClick'");
        createUnbinder.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(obj, R.id.ivRight, "method 'onClick'");
        createUnbinder.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick(view);
            }
        });
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }
}
