/*
 * Binds the six view fields of PhotoWallAdapter.CooperViewHolder, the crop header, to views found
 * by id in a source object, and returns an unbinder that later clears them. bind creates the
 * unbinder, then for each field looks up the required view and casts it to the field's type. A
 * missing id or a wrong view type fails with the field's name in the message. The unbinder
 * releases the holder on its first unbind and throws on any later one.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

public class PhotoWallAdapter$CooperViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallAdapter.CooperViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Built through the overridable factory, so subclasses can extend what unbind clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Field definitions.
        View view;
        view = finder.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'");
        target.cropImageView = (CustomGestureCropImageView) finder.castView(view, R.id.cropImageView, "field 'cropImageView'");
        view = finder.findRequiredView(source, R.id.iv_turn, "field 'ivTurn'");
        target.ivTurn = (ImageView) finder.castView(view, R.id.iv_turn, "field 'ivTurn'");
        view = finder.findRequiredView(source, R.id.tv_Adjust, "field 'tvAdjust'");
        target.tvAdjust = (TextView) finder.castView(view, R.id.tv_Adjust, "field 'tvAdjust'");
        view = finder.findRequiredView(source, R.id.frame_photo, "field 'framePhoto'");
        // Several ids here differ from their field names, such as frame_photo for framePhoto. The
        // description string names the field, not the id.
        target.framePhoto = (RelativeLayout) finder.castView(view, R.id.frame_photo, "field 'framePhoto'");
        view = finder.findRequiredView(source, R.id.flCorp, "field 'flCorp'");
        target.flCorp = (FrameLayout) finder.castView(view, R.id.flCorp, "field 'flCorp'");
        view = finder.findRequiredView(source, R.id.rlCut, "field 'rlCut'");
        target.rlCut = (RelativeLayout) finder.castView(view, R.id.rlCut, "field 'rlCut'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallAdapter.CooperViewHolder>
            implements Unbinder {
        /**
         * Non-null until the first unbind; null means the bindings were already cleared.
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
            // Dropping the reference after clearing releases the holder and makes repeat calls
            // fail at the guard.
            target = null;
        }

        /**
         * Clears exactly the fields that bind sets; both lists must change together.
         */
        protected void unbind(T target) {
            target.cropImageView = null;
            target.ivTurn = null;
            target.tvAdjust = null;
            target.framePhoto = null;
            target.flCorp = null;
            target.rlCut = null;
        }
    }
}
