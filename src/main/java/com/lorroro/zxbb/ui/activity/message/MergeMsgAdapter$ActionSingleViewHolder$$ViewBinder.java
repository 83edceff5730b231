/*
 * Connects an ActionSingleViewHolder to the views of its single-item row and later releases them.
 * bind resolves nine required views by id, casts each to the declared field type (TextView,
 * MsgNewView, HhzImageView or ImageView) and assigns it to the holder. It then returns an
 * InnerUnbinder wrapping the same holder, whose unbind sets all nine fields back to null and can
 * run only once.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.MsgNewView;

public class MergeMsgAdapter$ActionSingleViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements ViewBinder<T> {

    /**
     * Views are resolved in field order, and the first id absent from the layout fails the whole
     * bind. A changed item layout must therefore keep all nine ids, including iv_dest_icon and
     * iv_attention, with view types that match the casts.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
        target.mTvHappenTime = (TextView) finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
        target.mIvUIcon = (MsgNewView) finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_dest_icon, "field 'mIvDestIcon'");
        target.mIvDestIcon = (HhzImageView) finder.castView(view, R.id.iv_dest_icon, "field 'mIvDestIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
        target.mIvAttention = (HhzImageView) finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
        view = (View) finder.findRequiredView(source, R.id.iv_attent, "field 'mIvAttent'");
        target.mIvAttent = (ImageView) finder.castView(view, R.id.iv_attent, "field 'mIvAttent'");
        view = (View) finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
        view = (View) finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUArea = (TextView) finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
        view = (View) finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
        target.mTvUTime = (TextView) finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
        target.mTvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'mTvLine'");
        return unbinder;
    }

    /**
     * bind obtains its unbinder only through this method, so a subclass may override it to supply
     * a different InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * The target field doubles as the bound flag: it is non-null until the first unbind.
     */
    protected static class InnerUnbinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Throws IllegalStateException on a repeated call, because target was set to null at the
         * end of the first one.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvHappenTime = null;
            target.mIvUIcon = null;
            target.mIvDestIcon = null;
            target.mIvAttention = null;
            target.mIvAttent = null;
            target.mTvUName = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
        }
    }
}
