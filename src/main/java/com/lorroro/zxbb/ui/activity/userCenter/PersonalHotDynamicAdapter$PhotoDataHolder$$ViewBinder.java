/*
 * Binds the single image view of a photo row into PhotoDataHolder.mIvPhoto and returns an unbinder
 * that nulls it again. The unbinder works once and throws if it is called a second time.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PersonalHotDynamicAdapter$PhotoDataHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.PhotoDataHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // iv_photo is the same id the article binder uses; each binder searches only within the
        // view of its own row.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PersonalHotDynamicAdapter.PhotoDataHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            // Nulled after clearing so this unbinder no longer holds the holder.
            this.target = null;
        }

        protected void unbind(T target) {
            target.mIvPhoto = null;
        }
    }
}
