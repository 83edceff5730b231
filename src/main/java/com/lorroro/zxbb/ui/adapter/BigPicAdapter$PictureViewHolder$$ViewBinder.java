/*
 * Connects the views of a BigPicAdapter.PictureViewHolder to its fields and handlers. bind looks
 * up each required view by id in the given source, casts it and stores it in the matching field of
 * the holder. Views that carry a handler are also kept in an InnerUnbinder, so their listeners can
 * be removed later. Clicks go to the holder's onClick and long presses go to its onLongClick. The
 * Unbinder returned by bind is the only way to undo these bindings.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.LabelTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.ImgNumView;

public class BigPicAdapter$PictureViewHolder$$ViewBinder<T extends BigPicAdapter.PictureViewHolder> implements ViewBinder<T> {
    /**
     * Each step looks up a view with findRequiredView and then narrows it with castView to the
     * field's type; the description string names the field and any method in messages about that
     * id. The order of lookups has no effect on the result, because each one works on its own id.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Clicks on the avatar are debounced before they reach target.onClick. The view is also
        // kept on the unbinder so unbind can detach the listener again.
        View view = (View) finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon' and method 'onClick'");
        target.ivUIcon = (HhzImageView) finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
        unbinder.ivUIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName' and method 'onClick'");
        target.tvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
        unbinder.tvUNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The area text has no handler, so it is only assigned to the field and never stored on
        // the unbinder.
        target.tvUArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'"), R.id.tv_u_area, "field 'tvUArea'");
        view = (View) finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = (ImageView) finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
        unbinder.ivAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPhoto = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.tvPhotoType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_type, "field 'tvPhotoType'"), R.id.tv_photo_type, "field 'tvPhotoType'");
        view = (View) finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe' and method 'onLongClick'");
        target.tvPhotoDescribe = (LabelTextView) finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
        unbinder.tvPhotoDescribeView = view;
        // The long-press handler is a plain listener rather than a debounced one. It passes on the
        // boolean from target.onLongClick, which decides whether the long press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        target.linBott = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_bott, "field 'linBott'"), R.id.lin_bott, "field 'linBott'");
        target.ivType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'"), R.id.iv_type, "field 'ivType'");
        target.tvActivityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'"), R.id.tvActivityName, "field 'tvActivityName'");
        view = (View) finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onClick'");
        target.tvCollectNum = (ImgNumView) finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
        unbinder.tvCollectNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum' and method 'onClick'");
        target.tvPrivateNum = (ImgNumView) finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
        unbinder.tvPrivateNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum' and method 'onClick'");
        target.tvCommNum = (ImgNumView) finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
        unbinder.tvCommNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum' and method 'onClick'");
        target.tvShareNum = (ImgNumView) finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
        unbinder.tvShareNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller keeps this unbinder and calls unbind on it when the holder's views should be
        // released.
        return unbinder;
    }

    /**
     * Kept protected and separate so a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds only the views that got a listener, eight of them, so their listeners can be removed.
     * Fields that were assigned without a handler are cleared through target alone.
     */
    protected static class InnerUnbinder<T extends BigPicAdapter.PictureViewHolder> implements Unbinder {
        View ivAttentionView;
        View ivUIconView;
        View tvUNameView;
        View tvPhotoDescribeView;
        View tvCollectNumView;
        View tvPrivateNumView;
        View tvCommNumView;
        View tvShareNumView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means unbind already ran, so a second call throws IllegalStateException
         * instead of working on cleared fields. Setting target to null after the work is what arms
         * this check.
         */
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * For each view that had a handler, the listener is removed first and then the holder's
         * field is set to null. The fields that had no handler are only set to null.
         */
        protected void unbind(T target) {
            ivUIconView.setOnClickListener(null);
            target.ivUIcon = null;
            tvUNameView.setOnClickListener(null);
            target.tvUName = null;
            target.tvUArea = null;
            ivAttentionView.setOnClickListener(null);
            target.ivAttention = null;
            target.ivPhoto = null;
            target.tvPhotoType = null;
            tvPhotoDescribeView.setOnLongClickListener(null);
            target.tvPhotoDescribe = null;
            target.linBott = null;
            target.ivType = null;
            target.tvActivityName = null;
            tvCollectNumView.setOnClickListener(null);
            target.tvCollectNum = null;
            tvPrivateNumView.setOnClickListener(null);
            target.tvPrivateNum = null;
            tvCommNumView.setOnClickListener(null);
            target.tvCommNum = null;
            tvShareNumView.setOnClickListener(null);
            target.tvShareNum = null;
        }
    }
}
