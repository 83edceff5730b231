/*
 * Fills the view fields of an ActionListViewHolder from its inflated row and later clears them.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that holds that same target, and calling unbind on it
 * nulls every bound field so the holder stops referencing its views.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.MsgNewView;

public class MergeMsgAdapter$ActionListViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionListViewHolder> implements ViewBinder<T> {

    /**
     * Every lookup is required, so a row layout missing any of the six ids fails here rather than
     * leaving a null field. The description string names the field in that failure.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
        target.mTvHappenTime = (TextView) finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
        target.mIvUIcon = (MsgNewView) finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
        view = (View) finder.findRequiredView(source, R.id.photo_grid, "field 'mPhotoGrid'");
        target.mPhotoGrid = (TableLayout) finder.castView(view, R.id.photo_grid, "field 'mPhotoGrid'");
        view = (View) finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUArea = (TextView) finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
        view = (View) finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
        target.mTvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'mTvLine'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target only until the first unbind, which makes each unbinder single-use.
     */
    protected static class InnerUnbinder<T extends MergeMsgAdapter.ActionListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is cleared after the fields, so a second call finds null and throws instead
         * of unbinding twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the six fields that bind set, including the photo_grid TableLayout.
         */
        protected void unbind(T target) {
            target.mTvHappenTime = null;
            target.mIvUIcon = null;
            target.mTvUName = null;
            target.mPhotoGrid = null;
            target.mTvUArea = null;
            target.mTvLine = null;
        }
    }
}
