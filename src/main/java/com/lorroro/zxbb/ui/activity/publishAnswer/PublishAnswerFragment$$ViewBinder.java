/*
 * Finds the fragment's views by id in source, assigns them to its fields, and sends clicks on
 * submit, add-photo and back to target.onClick through debouncing listeners. bind returns an
 * InnerUnbinder that keeps the three clickable views, so unbind can detach their listeners and
 * null the fields. Unbinding can happen only once.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class PublishAnswerFragment$$ViewBinder<T extends PublishAnswerFragment> implements ViewBinder<T> {
    @NonNull
    @Override
    public Unbinder bind(@NonNull final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description if the layout has no view with this id, so
        // a renamed or removed id breaks binding at once.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // The view is kept on the unbinder so its listener can still be cleared after
        // target.tvSubmit has been set to null.
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rvChoosedPhoto, "field 'rvChoosedPhoto'");
        target.rvChoosedPhoto = finder.castView(view, R.id.rvChoosedPhoto, "field 'rvChoosedPhoto'");
        view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
        target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
        unbinder.ivAddPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAnswerCount, "field 'tvAnswerCount'");
        target.tvAnswerCount = finder.castView(view, R.id.tvAnswerCount, "field 'tvAnswerCount'");
        view = finder.findRequiredView(source, R.id.edAnswer, "field 'edAnswer'");
        target.edAnswer = finder.castView(view, R.id.edAnswer, "field 'edAnswer'");
        // ivBack has no field on the fragment, so the unbinder's reference is the only handle for
        // clearing its listener.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass
     * that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the views whose listeners must be detached. A null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends PublishAnswerFragment> implements Unbinder {
        private T target;
        View tvSubmitView;
        View ivAddPhotoView;
        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            // A second call throws, because target was set to null by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each click listener through the stored view and nulls every bound field. ivBack
         * gets only its listener cleared, because it has no field.
         */
        protected void unbind(T target) {
            tvSubmitView.setOnClickListener(null);
            target.tvSubmit = null;
            target.tvTitle = null;
            target.rvChoosedPhoto = null;
            ivAddPhotoView.setOnClickListener(null);
            target.ivAddPhoto = null;
            target.tvAnswerCount = null;
            target.edAnswer = null;
            ivBackView.setOnClickListener(null);
        }
    }
}
