/*
 * Binds the two views of a share row into its view holder and hands back an unbinder that clears
 * them again. bind looks up each view by id through the Finder, casts it to its widget type and
 * stores it on the target's fields. The InnerUnbinder keeps the target so that unbind can null
 * those same fields once; a second call throws.
 */
package com.lorroro.zxbb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class HorizontalShareAdapter$HorizontalShareViewHolder$$ViewBinder<T extends HorizontalShareAdapter.HorizontalShareViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.shareboard_image, "field 'shareboardImage'");
        target.shareboardImage = (ImageView) finder.castView(view, R.id.shareboard_image, "field 'shareboardImage'");
        view = (View) finder.findRequiredView(source, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
        target.shareboardPltformName = (TextView) finder.castView(view, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
        return unbinder;
    }

    /**
     * Called by bind before any view is looked up; a subclass can override it to return its own
     * InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HorizontalShareAdapter.HorizontalShareViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared first, then the reference is dropped, so a repeated unbind hits
            // the null check and throws instead of touching the holder twice.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Must clear exactly the fields bind assigned; a new bound view needs a line here as well.
         */
        protected void unbind(T target) {
            target.shareboardImage = null;
            target.shareboardPltformName = null;
        }
    }
}
