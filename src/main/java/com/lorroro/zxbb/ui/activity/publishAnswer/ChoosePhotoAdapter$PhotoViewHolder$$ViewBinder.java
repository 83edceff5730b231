/*
 * Binds a photo cell's image, order label and check box to the holder's fields and returns an
 * unbinder that nulls them again. Each view is found as required through the Finder and then cast
 * to its field type. The unbinder holds the target until its single allowed unbind call.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

@SuppressWarnings("unchecked")
public class ChoosePhotoAdapter$PhotoViewHolder$$ViewBinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it references the target. createUnbinder is protected
        // so a subclass can return its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (HhzImageView) finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.tvSelectIndex, "field 'tvSelectIndex'");
        target.tvSelectIndex = (TextView) finder.castView(view, R.id.tvSelectIndex, "field 'tvSelectIndex'");
        view = finder.findRequiredView(source, R.id.cbChecked, "field 'cbChecked'");
        target.cbChecked = (CheckBox) finder.castView(view, R.id.cbChecked, "field 'cbChecked'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so any repeat call throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This is a protected hook that a subclass can extend to clear more fields.
         */
        protected void unbind(T target) {
            target.ivPhoto = null;
            target.tvSelectIndex = null;
            target.cbChecked = null;
        }
    }
}
