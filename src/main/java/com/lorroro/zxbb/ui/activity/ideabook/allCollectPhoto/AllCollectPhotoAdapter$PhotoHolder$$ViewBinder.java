/*
 * Binds the two views PhotoHolder needs from an inflated item by id, and returns an unbinder that
 * clears them again. findRequiredView fails if either id is missing from the layout, and castView
 * checks that the view matches the field's type. The unbinder keeps the holder until unbind runs
 * and can be used only once.
 */
package com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class AllCollectPhotoAdapter$PhotoHolder$$ViewBinder<T extends AllCollectPhotoAdapter.PhotoHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
        target.ivCollectImg = finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
        view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AllCollectPhotoAdapter.PhotoHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call throws, because target was set to null by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivCollectImg = null;
            target.ivSelected = null;
        }
    }
}
