/*
 * Binds the views of the image header row to the fields of an
 * ImageDetailAdapter.HeaderImageViewHolder through Butterknife's Finder, and returns an Unbinder
 * that clears them later. bind looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. The quoted string passed with each lookup names the
 * field in the error Butterknife reports when a required view is missing or has the wrong type.
 * The returned InnerUnbinder holds the target until unbind is called once; after that every bound
 * field is null again.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.tagView.DraggableRootView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ImageDetailAdapter$HeaderImageViewHolder$$ViewBinder<T extends ImageDetailAdapter.HeaderImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target whose fields are
    // filled below. A subclass can override createUnbinder to return an unbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required. If the layout lacks one of these ids, binding stops at that
    // line and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (HhzImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (DraggableRootView) finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = (ImageView) finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'rlBuy'");
    target.rlBuy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field 'rlBuy'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'");
    target.ivBrand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand'");
    target.rlBrand = (RelativeLayout) finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    target.ivLikeAnim = (ImageView) finder.castView(view, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    view = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
    target.tvWaterMark = (TextView) finder.castView(view, R.id.tvWaterMark, "field 'tvWaterMark'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageDetailAdapter.HeaderImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind call fails
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder even if the unbinder itself is kept, and it
      // arms the check above.
      target = null;
    }

    /**
     * This must null the same fields that bind fills. A field bound above but not cleared here
     * would keep its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.ivPhoto = null;
      target.rootView = null;
      target.ivLink = null;
      target.tvBuy = null;
      target.rlBuy = null;
      target.tvBrand = null;
      target.ivBrand = null;
      target.rlBrand = null;
      target.tvPrice = null;
      target.rlPrice = null;
      target.tvType = null;
      target.ivType = null;
      target.rlType = null;
      target.rlBg = null;
      target.container = null;
      target.ivLikeAnim = null;
      target.tvWaterMark = null;
    }
  }
}
