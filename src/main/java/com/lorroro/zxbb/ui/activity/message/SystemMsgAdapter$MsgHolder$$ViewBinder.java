/*
 * Links the seven view fields of a SystemMsgAdapter.MsgHolder to views in a source found by layout
 * id, and gives back an Unbinder that nulls the same seven fields. bind resolves each id through
 * the Finder, casts the view to the field's declared type, and returns the InnerUnbinder made by
 * createUnbinder. The unbinder holds the holder until its one allowed unbind call. After that call
 * it keeps no reference, and a repeat call throws IllegalStateException.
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

public class SystemMsgAdapter$MsgHolder$$ViewBinder<T extends SystemMsgAdapter.MsgHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but the caller only gets it once every lookup
        // has succeeded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The found View is assigned to a field of type MsgNewView. If the layout puts a different
        // widget class under iv_u_icon, the cast fails during bind rather than when the field is
        // first used.
        target.mIvUIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'"), R.id.iv_u_icon, "field 'mIvUIcon'");
        target.mIvDestIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_dest_icon, "field 'mIvDestIcon'"), R.id.iv_dest_icon, "field 'mIvDestIcon'");
        target.mIvAttention = finder.castView((View) finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'"), R.id.iv_attention, "field 'mIvAttention'");
        target.mIvAttent = finder.castView((View) finder.findRequiredView(source, R.id.iv_attent, "field 'mIvAttent'"), R.id.iv_attent, "field 'mIvAttent'");
        target.mTvUName = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'"), R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'"), R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'"), R.id.tv_u_time, "field 'mTvUTime'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder whose unbind(T) also clears their
     * own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SystemMsgAdapter.MsgHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target serves as the "already unbound" flag, so this method can succeed only once per
         * bind.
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
         * Clears the same seven fields that bind assigned, so after unbinding the holder no longer
         * references the views of its row.
         */
        protected void unbind(T target) {
            target.mIvUIcon = null;
            target.mIvDestIcon = null;
            target.mIvAttention = null;
            target.mIvAttent = null;
            target.mTvUName = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
        }
    }
}
