/*
 * Binds the nine view fields of a SystemMsgAdapter.MsgPhotoFloatHolder, including the photo frame,
 * the float label and its container, the text lines and the detail row, to views found by id in a
 * source. It returns an Unbinder that can later null them all. bind resolves and casts each view
 * in turn through the Finder, then returns the InnerUnbinder from createUnbinder. That unbinder's
 * unbind may run once, and a second call throws IllegalStateException. The holder's constructor
 * calls ButterKnife.bind before it reads mIvPhoto, so these fields must already be filled at that
 * point.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SystemMsgAdapter$MsgPhotoFloatHolder$$ViewBinder<T extends SystemMsgAdapter.MsgPhotoFloatHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only keeps the target here. It is returned to the caller only after all
        // nine fields have been found and cast.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id stops bind at that field, so the earlier fields are set and the later ones
        // stay unassigned.
        target.mFramePhoto = finder.castView((View) finder.findRequiredView(source, R.id.frame_photo, "field 'mFramePhoto'"), R.id.frame_photo, "field 'mFramePhoto'");
        target.mIvPhoto = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvCelebrateImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_celebrate_img, "field 'mIvCelebrateImg'"), R.id.iv_celebrate_img, "field 'mIvCelebrateImg'");
        target.mTvFloat = finder.castView((View) finder.findRequiredView(source, R.id.tv_float, "field 'mTvFloat'"), R.id.tv_float, "field 'mTvFloat'");
        // rela_float must be a RelativeLayout in the inflated layout, because the assignment casts
        // it to the declared field type.
        target.mRelaFloat = finder.castView((View) finder.findRequiredView(source, R.id.rela_float, "field 'mRelaFloat'"), R.id.rela_float, "field 'mRelaFloat'");
        target.mTvUName = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'"), R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'"), R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'"), R.id.tv_u_time, "field 'mTvUTime'");
        // lin_detail is looked up last. The adapter shows or hides it depending on whether the
        // item has a link.
        target.mLinDetail = finder.castView((View) finder.findRequiredView(source, R.id.lin_detail, "field 'mLinDetail'"), R.id.lin_detail, "field 'mLinDetail'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply an unbinder that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SystemMsgAdapter.MsgPhotoFloatHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * If target is already null, bindings were cleared by an earlier call, so the method
         * throws rather than clearing again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls all nine fields that bind set, so the holder drops every view reference.
         */
        protected void unbind(T target) {
            target.mFramePhoto = null;
            target.mIvPhoto = null;
            target.mIvCelebrateImg = null;
            target.mTvFloat = null;
            target.mRelaFloat = null;
            target.mTvUName = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mLinDetail = null;
        }
    }
}
