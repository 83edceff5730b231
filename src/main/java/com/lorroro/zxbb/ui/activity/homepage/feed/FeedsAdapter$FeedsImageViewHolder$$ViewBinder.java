/*
 * Connects the nineteen view fields of FeedsAdapter.FeedsImageViewHolder, the photo feed row, to
 * views in the inflated layout. bind does a required lookup per resource id, casts the result to
 * each field's declared type and assigns it; this includes custom classes such as SearchTag,
 * LabelTextView and ImgNumView. The Unbinder it returns holds the holder until unbind. unbind
 * nulls the same nineteen fields and then drops its reference, so it cannot run twice.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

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

public class FeedsAdapter$FeedsImageViewHolder$$ViewBinder<T extends FeedsAdapter.FeedsImageViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but returned only after every required view has
    // been found. A failed lookup therefore leaves the caller without an Unbinder for this holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    // castView checks the found view against the field type. If iv_photo were a view of another
    // class in the layout, binding would fail here and report the quoted field.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    // The view with id tag goes into the field named tag, which is unrelated to the View tag slots
    // the adapter sets with setTag.
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tv_photo_type, "field 'tvPhotoType'");
    target.tvPhotoType = finder.castView(view, R.id.tv_photo_type, "field 'tvPhotoType'");
    view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    target.tvPhotoDescribe = finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum'");
    target.tvPrivateNum = finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
    view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum'");
    target.tvCommNum = finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.lin_bott, "field 'linBott'");
    target.linBott = finder.castView(view, R.id.lin_bott, "field 'linBott'");
    view = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
    target.tvFeedLable = finder.castView(view, R.id.tvFeedLable, "field 'tvFeedLable'");
    view = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
    target.rlFeedLable = finder.castView(view, R.id.rlFeedLable, "field 'rlFeedLable'");
    // ivLikeAnim must exist because the holder builds its double-tap like animator on it right
    // after binding.
    view = finder.findRequiredView(source, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    target.ivLikeAnim = finder.castView(view, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    // tvActivityName and tvWaterMark are bound even for rows that hide them; the adapter toggles
    // their visibility per item.
    view = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
    target.tvActivityName = finder.castView(view, R.id.tvActivityName, "field 'tvActivityName'");
    view = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
    target.tvWaterMark = finder.castView(view, R.id.tvWaterMark, "field 'tvWaterMark'");

    return unbinder;
  }

  /**
   * Overriding this lets a subclass supply its own InnerUnbinder, whose protected unbind(T) can
   * clear additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsAdapter.FeedsImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null every later call throws, so each holder is released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
}
