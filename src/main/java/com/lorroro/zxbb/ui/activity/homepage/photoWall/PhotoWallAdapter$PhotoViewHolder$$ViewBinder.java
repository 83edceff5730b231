/*
 * Binds the six view fields of PhotoWallAdapter.PhotoViewHolder, one grid cell, to views found by
 * id in a source object, and returns an unbinder that later clears them. Each lookup must find its
 * id, and each cast must match the field's type, or the call fails with the field's name. The
 * unbinder releases the holder on its first unbind and throws on any later one.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PhotoWallAdapter$PhotoViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallAdapter.PhotoViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Built through the overridable factory, so subclasses can extend what unbind clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Field definitions.
        View view;
        view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish'");
        target.tvPublish = (TextView) finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
        view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
        target.ivPhoto = (HhzImageView) finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.cbChecked, "field 'cbChecked'");
        target.cbChecked = (CheckBox) finder.castView(view, R.id.cbChecked, "field 'cbChecked'");
        // lineRight and lineLeft are declared as plain View, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.lineRight, "field 'lineRight'");
        target.lineRight = view;
        view = finder.findRequiredView(source, R.id.lineLeft, "field 'lineLeft'");
        target.lineLeft = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallAdapter.PhotoViewHolder>
            implements Unbinder {
        /**
         * Non-null until the first unbind; null means already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the holder and makes a repeat unbind fail at the
            // guard.
            target = null;
        }

        /**
         * Clears exactly the fields that bind sets.
         */
        protected void unbind(T target) {
            target.tvPublish = null;
            target.ivIcon = null;
            target.ivPhoto = null;
            target.cbChecked = null;
            target.lineRight = null;
            target.lineLeft = null;
        }
    }
}
