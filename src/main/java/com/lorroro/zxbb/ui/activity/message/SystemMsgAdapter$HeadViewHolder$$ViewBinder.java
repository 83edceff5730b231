/*
 * Links the four view fields of a SystemMsgAdapter.HeadViewHolder to the views with matching ids
 * under a source, and returns an unbinder that later sets those fields back to null. bind looks up
 * each view through the Finder and then hands back the InnerUnbinder from createUnbinder. That
 * unbinder works only once: unbind nulls the fields, drops its target, and throws
 * IllegalStateException on any later call.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SystemMsgAdapter$HeadViewHolder$$ViewBinder<T extends SystemMsgAdapter.HeadViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps a reference to target, so the same holder's fields can be cleared
        // later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup carries the field's description, so a missing view is reported by field
        // name. The first lookup that fails stops binding and leaves the later fields unset.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mIvClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
        target.mTvOpen = finder.castView((View) finder.findRequiredView(source, R.id.tv_open, "field 'mTvOpen'"), R.id.tv_open, "field 'mTvOpen'");
        return unbinder;
    }

    /**
     * This is protected so that a subclass can return its own InnerUnbinder, for example one whose
     * unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SystemMsgAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The first call clears the fields and sets target to null. Any later call finds target
         * null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvContent = null;
            target.mIvClose = null;
            target.mTvOpen = null;
        }
    }
}
