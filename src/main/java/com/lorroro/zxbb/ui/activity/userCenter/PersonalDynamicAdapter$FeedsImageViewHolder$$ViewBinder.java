/*
 * Resolves nineteen child views of an image feed row and stores each on a
 * PersonalDynamicAdapter.FeedsImageViewHolder, casting to view classes such as HhzImageView,
 * SearchTag, LabelTextView and ImgNumView. The views cover the header (user icon, name, area,
 * attention icon), the photo area, four count views, a bottom LinearLayout, the feed label pair, a
 * like-animation ImageView, and activity-name and watermark TextViews. bind returns an Unbinder
 * that nulls all nineteen fields on its first unbind and throws on any later one. Every lookup is
 * required, so the row layout must provide every id.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.LabelTextView;
import com.lorroro.zxbb.ui.view.SearchTag;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.ImgNumView;

// ButterKnife finds this binder by its class name.
public class PersonalDynamicAdapter$FeedsImageViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.FeedsImageViewHolder> implements ViewBinder<T> {

    /**
     * Keeps the holder between bind and unbind. It is protected so a subclass can widen what
     * unbind(T) clears.
     */
    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.FeedsImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After one successful unbind, target is null, and any repeat call throws
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Set to null only after unbind(T) has used it, which makes this unbinder single-use.
            this.target = null;
        }

        /**
         * Nineteen assignments, one per field set in bind. When adding a view to bind, add its
         * null assignment here too, or the view stays referenced.
         */
        protected void unbind(T target) {
            target.ivUIcon = null;
            target.tvUName = null;
            target.tvUArea = null;
            target.ivAttention = null;
            target.ivPhoto = null;
            target.rlBase = null;
            target.tag = null;
            target.tvPhotoType = null;
            target.tvPhotoDescribe = null;
            target.tvCollectNum = null;
            target.tvPrivateNum = null;
            target.tvCommNum = null;
            target.tvShareNum = null;
            target.linBott = null;
            target.tvFeedLable = null;
            target.rlFeedLable = null;
            target.ivLikeAnim = null;
            target.tvActivityName = null;
            target.tvWaterMark = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Obtained before the lookups. A failure at any of the nineteen steps stops bind with an
        // exception, and no unbinder is returned.
        InnerUnbinder<T> createUnbinder = createUnbinder(target);
        // The description string appears in the error if iv_u_icon is missing under source or is
        // not an HhzImageView.
        View findRequiredView = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
        target.ivUIcon = (HhzImageView) finder.castView(findRequiredView, R.id.iv_u_icon, "field 'ivUIcon'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
        target.tvUName = (TextView) finder.castView(findRequiredView, R.id.tv_u_name, "field 'tvUName'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
        target.tvUArea = (TextView) finder.castView(findRequiredView, R.id.tv_u_area, "field 'tvUArea'");
        findRequiredView = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
        target.ivAttention = (ImageView) finder.castView(findRequiredView, R.id.iv_attention, "field 'ivAttention'");
        findRequiredView = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = (HhzImageView) finder.castView(findRequiredView, R.id.iv_photo, "field 'ivPhoto'");
        // rlBase is required, so a layout without rl_base makes bind fail even if the photo view
        // exists.
        findRequiredView = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = (RelativeLayout) finder.castView(findRequiredView, R.id.rl_base, "field 'rlBase'");
        // The field named tag is a SearchTag found by R.id.tag. The cast fails with an error
        // naming 'tag' if the view there is another type.
        findRequiredView = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = (SearchTag) finder.castView(findRequiredView, R.id.tag, "field 'tag'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_photo_type, "field 'tvPhotoType'");
        target.tvPhotoType = (TextView) finder.castView(findRequiredView, R.id.tv_photo_type, "field 'tvPhotoType'");
        // Cast to LabelTextView rather than plain TextView, so the layout's tv_photo_describe must
        // be that class or a subclass.
        findRequiredView = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
        target.tvPhotoDescribe = (LabelTextView) finder.castView(findRequiredView, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
        // The four count views (collect, private, comment, share) are all cast to ImgNumView. Each
        // of their ids must hold that type.
        findRequiredView = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
        target.tvCollectNum = (ImgNumView) finder.castView(findRequiredView, R.id.tv_collect_num, "field 'tvCollectNum'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum'");
        target.tvPrivateNum = (ImgNumView) finder.castView(findRequiredView, R.id.tv_private_num, "field 'tvPrivateNum'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum'");
        target.tvCommNum = (ImgNumView) finder.castView(findRequiredView, R.id.tv_comm_num, "field 'tvCommNum'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
        target.tvShareNum = (ImgNumView) finder.castView(findRequiredView, R.id.tv_share_num, "field 'tvShareNum'");
        // The bottom container is looked up separately from the count views inside it. Both it and
        // those views must be present.
        findRequiredView = finder.findRequiredView(source, R.id.lin_bott, "field 'linBott'");
        target.linBott = (LinearLayout) finder.castView(findRequiredView, R.id.lin_bott, "field 'linBott'");
        findRequiredView = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
        target.tvFeedLable = (TextView) finder.castView(findRequiredView, R.id.tvFeedLable, "field 'tvFeedLable'");
        // Paired with tvFeedLable above, as in the article binder. Both ids must exist in this
        // layout as well.
        findRequiredView = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
        target.rlFeedLable = (RelativeLayout) finder.castView(findRequiredView, R.id.rlFeedLable, "field 'rlFeedLable'");
        findRequiredView = finder.findRequiredView(source, R.id.ivLikeAnim, "field 'ivLikeAnim'");
        target.ivLikeAnim = (ImageView) finder.castView(findRequiredView, R.id.ivLikeAnim, "field 'ivLikeAnim'");
        findRequiredView = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
        target.tvActivityName = (TextView) finder.castView(findRequiredView, R.id.tvActivityName, "field 'tvActivityName'");
        // Last lookup. The unbinder is returned only once all nineteen lookups and casts have
        // succeeded.
        findRequiredView = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
        target.tvWaterMark = (TextView) finder.castView(findRequiredView, R.id.tvWaterMark, "field 'tvWaterMark'");
        return createUnbinder;
    }

    /**
     * A derived binder can override this to return an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
