/*
 * Binds the two views of the list's bottom row, a TextView and an HHZLoadingView, onto a
 * PersonalDynamicAdapter.BottomViewHolder. It returns an Unbinder whose single allowed unbind call
 * nulls both fields.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

// ButterKnife finds this binder by its class name.
public class PersonalDynamicAdapter$BottomViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.BottomViewHolder> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.BottomViewHolder> implements Unbinder {
        /**
         * Non-final so that unbind can null it and detect a second call.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Any second unbind fails here, because the first one left target null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Only drops the holder's references. The views themselves are not changed or detached.
         */
        protected void unbind(T target) {
            target.normalTime = null;
            target.mLoadingView = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made first but returned last, so a lookup failure means the caller never receives an
        // unbinder.
        InnerUnbinder<T> createUnbinder = createUnbinder(target);
        View findRequiredView = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
        target.normalTime = (TextView) finder.castView(findRequiredView, R.id.normalTime, "field 'normalTime'");
        // The id is loadingView while the field is mLoadingView. The description string carries
        // the field name, so an error points at the Java field.
        findRequiredView = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(findRequiredView, R.id.loadingView, "field 'mLoadingView'");
        return createUnbinder;
    }

    /**
     * Protected hook. A subclass can return its own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
